/*
 * Builds a home screen with two horizontal icon lists (favorites and recent) and a two-tab emoji
 * pager, and keeps the icon data fresh. onCreateView checks that every layout view exists and
 * creates the binding. onViewCreated then connects view models, adapters and observers, and each
 * observer hands its new records to a FragmentUpdateHandler with its own integer code. Loading,
 * preloading, the daily refresh and single-record refreshes all run as lifecycle coroutines. The
 * required order is onAttach (sets the callback), then onCreateView (sets binding), then
 * onViewCreated, which reads both.
 */
package com.belrorex.iconify2

import app.emoji.EmojiAdapter
import app.emoji.IconAdapter
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import callback.WindowUtilsCallback
import coil3.SingletonImageLoader
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.belrorex.iconify2.domain.IconRecordDatabase
import app.icons.IconRecord
import app.iconify.ui.FragmentUpdateHandler
import fragments.BaseFragment
import databinding.FirstFragmentBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.util.Locale
import ui.EmptyStateObserver
import ui.FavoritesViewModel
import ui.IconRecordViewModel
import ui.OthersViewModel
import ui.RecentViewModel
import ui.SmilesViewModel

class FirstFragment : BaseFragment() {

    /**
     * Set only in onAttach when the host is MainActivity; onViewCreated reads it to get display
     * metrics, so any other host leaves it unset and that read throws.
     */
    private lateinit var mWindowUtilsCallback: WindowUtilsCallback

    /**
     * Assigned in onCreateView, which runs before onViewCreated, so it is ready by the time it is
     * used.
     */
    private lateinit var binding : FirstFragmentBinding
    /**
     * Restarted on every onStart and cancelled in onDestroyView; because it runs in the view
     * lifecycle scope, it also stops when the view goes away.
     */
    private var collectJob: Job? = null

    override fun onStart() {
        super.onStart()
        collectJob = viewLifecycleOwner.lifecycleScope.launch{
            preloadIcons(this@FirstFragment)
        }
    }

    override fun onDestroyView() {
        // Cancelled before super so no preload keeps running against a view being torn down.
        collectJob?.cancel()
        collectJob = null
        super.onDestroyView()
    }
    lateinit var recordViewModel: IconRecordViewModel
    /**
     * An alias for recordViewModel; reading it before onViewCreated throws, because the property
     * is lateinit.
     */
    val defaultViewModel get() = recordViewModel

    lateinit var favoritesViewModel: FavoritesViewModel
    private lateinit var favoritesRecyclerView: RecyclerView

    private lateinit var emptyFavoritesTextView: MaterialTextView
    lateinit var favoritesRecyclerViewAdapter: IconAdapter

    lateinit var recentViewModel: RecentViewModel
    private lateinit var recentRecyclerView: RecyclerView
    private lateinit var emptyRecentTextView: MaterialTextView
    lateinit var recentRecyclerViewAdapter: IconAdapter

    lateinit var smilesViewModel: SmilesViewModel
    lateinit var othersViewModel: OthersViewModel
    lateinit var pagerAdapter: EmojiAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Runs in the fragment's own lifecycle scope, not the view's, so this load can continue
        // across view recreation until the fragment itself is destroyed.
        lifecycleScope.launch {
            loadIcons(this@FirstFragment)
        }

        // Enable the subtitle in the ActionBar
        val activity = this.activity as AppCompatActivity
        // The cast throws if the host is not an AppCompatActivity; supportActionBar can be null,
        // hence the safe call below.
        val actionBar = activity.supportActionBar

        actionBar?.apply {
            title = getString(R.string.app_name)
            subtitle = getString(R.string.icon_subtitle)
        }

        // ViewModelProvider(this) scopes every view model here to this fragment, so they outlive
        // view recreation.
        recordViewModel = ViewModelProvider(this)[IconRecordViewModel::class.java]
        // initialize recyclerview and textview of favorites category
        favoritesRecyclerView = binding.favoriteView
        emptyFavoritesTextView = binding.emptyFvView
        favoritesViewModel = ViewModelProvider(this)[FavoritesViewModel::class.java]
        // Create adapter
        favoritesRecyclerViewAdapter = IconAdapter(64)
        favoritesRecyclerViewAdapter.fragment = this
        // Clicks in this list use handler code 2, the same code as the recent list and the emoji
        // pager; the record observers use 0, 1, 3 and 4.
        favoritesRecyclerViewAdapter.clickListener = FragmentUpdateHandler(this, 2)
        // Observer for EmptyStateRecyclerView
        val favoritesEmptyObserver = EmptyStateObserver(emptyFavoritesTextView, favoritesRecyclerView)
        // The observer watches the adapter's data changes so that EmptyStateObserver can switch
        // between the empty-text view and the list.
        favoritesRecyclerViewAdapter.registerAdapterDataObserver(favoritesEmptyObserver)
        // Set adapter for RecyclerView
        favoritesRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        favoritesRecyclerView.adapter = favoritesRecyclerViewAdapter
        // Add observer
        favoritesViewModel.records.observe(viewLifecycleOwner) { records ->
            FragmentUpdateHandler(this, 0).invoke(records)
        }

        // Recent
        // initialize recyclerview and textview of recent category
        recentRecyclerView = binding.recentView
        emptyRecentTextView = binding.emptyRecentView
        recentViewModel = ViewModelProvider(this)[RecentViewModel::class.java]
        // Create adapter
        recentRecyclerViewAdapter = IconAdapter(48)
        recentRecyclerViewAdapter.fragment = this
        recentRecyclerViewAdapter.clickListener = FragmentUpdateHandler(this, 2)
        // Observer for EmptyStateRecyclerView
        val recentEmptyObserver = EmptyStateObserver(emptyRecentTextView, recentRecyclerView)
        recentRecyclerViewAdapter.registerAdapterDataObserver(recentEmptyObserver)
        // Set adapter for RecyclerView
        recentRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Built the same way as the favorites list, with observer code 1 instead of 0.
        recentRecyclerView.adapter = recentRecyclerViewAdapter
        // Add observer
        recentViewModel.records.observe(viewLifecycleOwner) { records ->
            FragmentUpdateHandler(this, 1).invoke(records)
        }

        // Emoji
        // ViewModel
        smilesViewModel = ViewModelProvider(this)[SmilesViewModel::class.java]
        othersViewModel = ViewModelProvider(this)[OthersViewModel::class.java]

        // Number of grid columns from the screen width in dp
        val displayMetrics: DisplayMetrics = mWindowUtilsCallback.let {
            (it as MainActivity).resources.displayMetrics
        }
        // Converts the screen width to dp and fits one column per 48 dp, using integer division.
        // For example, 1080 px at density 2.75 is 392.7 dp, which becomes 392 and then 8 columns;
        // a width under 48 dp gives 0.
        val columns = (displayMetrics.widthPixels / displayMetrics.density).toInt() / 48

        // Adapter
        pagerAdapter = EmojiAdapter(columns, this, FragmentUpdateHandler(this, 2))
        binding.viewpager.adapter = pagerAdapter

        // Position 0 is titled smiles and every other position others; attach() is what fills the
        // tabs from the pager.
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.smiles else R.string.others)
        }.attach()

        // Observers
        // Add observer
        smilesViewModel.records.observe(viewLifecycleOwner) { records ->
            FragmentUpdateHandler(this, 3).invoke(records)
        }
        // Others records go to code 4, and smiles records to code 3.
        othersViewModel.records.observe(viewLifecycleOwner) { records ->
            FragmentUpdateHandler(this, 4).invoke(records)
        }


        // Refresh at most once per day; on the first run or on the same day only today's date is stored
        val localData = requireContext().getSharedPreferences("Local", Context.MODE_PRIVATE)
        // Null on the very first run, before any date has been stored.
        val lastTime: String? = localData.getString("iod_last", null)
        val timeSetNow = LocalDate.now()
        // LocalDate.toString gives an ISO yyyy-MM-dd string, so dates are compared by plain string
        // equality.
        val timeNow = timeSetNow.toString()

        // True when nothing is stored or the stored date is today; only a stored date from some
        // other day reaches the refresh branch.
        if(
            listOf(null, timeNow).contains(lastTime)
        ) {
            val local = localData.edit()

            local.putString("iod_last", timeNow)
            // apply() writes asynchronously and does not report failure.
            local.apply()
        } else{
            // The database and DAO are obtained before launching, then handed to refreshIcons
            // along with today's date.
            val db = IconRecordDatabase.getDatabase(requireContext())
            val iconRecordDao = db.iconRecordDao()

            // Tied to the view lifecycle, so a refresh still running is cancelled if the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                refreshIcons(this@FirstFragment, localData, iconRecordDao, timeNow)
            }
        }
    }

    /**
     * Must be called while the view exists, because viewLifecycleOwner throws when there is no
     * view; the refresh itself runs in a coroutine.
     */
    fun updateIconRecord(iconRecord: IconRecord){
        val context = requireContext().applicationContext
        // Takes the application context so that the singleton loader does not hold on to this
        // fragment's context.
        val imageLoader = SingletonImageLoader.get(context)
        val db = IconRecordDatabase.getDatabase(requireContext())
        val iconRecordDao = db.iconRecordDao()

        viewLifecycleOwner.lifecycleScope.launch {
            refreshIconRecord(this@FirstFragment, iconRecordDao, iconRecord, imageLoader)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is MainActivity) {
            mWindowUtilsCallback = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false; the fragment manager adds the returned view itself.
        val root = inflater.inflate(R.layout.first_fragment, container, false)
        // Every view of the layout is required; a missing one is reported by its resource name
        var id = R.id.emptyFv_view
        val emptyFvView = ViewBindings.findChildViewById<MaterialTextView>(root, id)
        if (emptyFvView != null) {
            id = R.id.emptyRecent_view
            val emptyRecentView = ViewBindings.findChildViewById<MaterialTextView>(root, id)
            if (emptyRecentView != null) {
                id = R.id.favorite_view
                val favoriteView = ViewBindings.findChildViewById<RecyclerView>(root, id)
                if (favoriteView != null) {
                    id = R.id.favorite_layout
                    // This layout and the title views are checked for presence only; they are not
                    // passed into the binding.
                    if (ViewBindings.findChildViewById<LinearLayout>(root, id) != null) {
                        id = R.id.byFv_title
                        if (ViewBindings.findChildViewById<MaterialTextView>(root, id) != null) {
                            id = R.id.recent_view
                            val recentView = ViewBindings.findChildViewById<RecyclerView>(root, id)
                            if (recentView != null) {
                                id = R.id.recent_layout
                                if (ViewBindings.findChildViewById<LinearLayout>(root, id) != null) {
                                    id = R.id.byRecent_title
                                    if (ViewBindings.findChildViewById<MaterialTextView>(root, id) != null) {
                                        id = R.id.tab_layout
                                        val tabLayout = ViewBindings.findChildViewById<TabLayout>(root, id)
                                        if (tabLayout != null) {
                                            id = R.id.viewpager
                                            val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, id)
                                            if (viewPager != null) {
                                                // The root must be a LinearLayout, or this cast
                                                // throws; only the seven listed views are kept.
                                                binding = FirstFragmentBinding(root as LinearLayout, emptyFvView, emptyRecentView, favoriteView, recentView, tabLayout, viewPager)
                                                return binding.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, so the message names the first missing view.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    companion object {
        /**
         * A null extension becomes empty, which matches no case, so the result is false.
         */
        fun matchesContentType(mimeTypeHeader: String?, extension: String?): Boolean =
            hasMatchingMimeType(mimeTypeHeader, extension.orEmpty())

        /**
         * Null URL or extension becomes empty, and the result is then false.
         */
        fun matchesUrl(urlString: String?, extension: String?): Boolean =
            hasMatchingExtension(urlString.orEmpty(), extension.orEmpty())

        // Checks whether the MIME type header matches the given extension (GIF or WEBP)
        fun hasMatchingMimeType(mimeTypeHeader: String?, extension: String): Boolean {
            // A null header becomes empty and so cannot match. The check is a substring test, so
            // "Image/GIF; q=1" lowercases to text containing "image/gif" and returns true.
            val lowercaseHeader = mimeTypeHeader?.lowercase(Locale.ROOT) ?: ""
            // Locale.ROOT keeps case mapping independent of the device locale, so "gif" always
            // maps to "GIF".
            val extUpper = extension.uppercase(Locale.ROOT)
            return when (extUpper) {
                "GIF" -> lowercaseHeader.contains("image/gif")
                "WEBP" -> lowercaseHeader.contains("image/webp")
                else -> false
            }
        }

        // Checks whether the URL ends with the given extension (GIF or WEBP)
        fun hasMatchingExtension(urlString: String, extension: String): Boolean {
            // Only the very end of the string counts: "a.WebP" with extension "webp" is true,
            // while "a.gif?x=1" is false.
            val lowercaseUrl = urlString.lowercase(Locale.ROOT)
            return when (extension.uppercase(Locale.ROOT)) {
                "GIF" -> lowercaseUrl.endsWith(".gif")
                "WEBP" -> lowercaseUrl.endsWith(".webp")
                else -> false
            }
        }
    }
}
