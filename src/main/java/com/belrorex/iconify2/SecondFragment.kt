/*
 * Shows one icon record with its like and dislike counts. onCreateView checks the image and the
 * two vote text views and builds the binding. onViewCreated listens for an "iconRecord" fragment
 * result, stores the received id and starts a BackgroundTask; tapping the image passes the current
 * record to the view model's update. Vote counts come from countVotes, looked up by the record's
 * name. iconRecord must be set before the image is tapped or any counts are read.
 */
package com.belrorex.iconify2

import kotlin.properties.Delegates
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.belrorex.iconify2.widget.ResizableImageView
import app.icons.IconRecord
import ui.IconRecordViewModel
import views.SecondFragmentBinding
import votes.countVotes
import app.iconify.ui.VoteClickListener
import androidx.lifecycle.lifecycleScope
import fragments.BaseFragment
import kotlinx.coroutines.launch
import tasks.BackgroundTask

class SecondFragment : BaseFragment() {

    /**
     * Delegates.notNull throws if this is read before the fragment result listener assigns it.
     */
    var iconRecordId: Long by Delegates.notNull()
    lateinit var binding: SecondFragmentBinding
    lateinit var viewModel: IconRecordViewModel
    /**
     * Read by updateCounts and by the image click; any read before assignment throws.
     */
    lateinit var iconRecord: IconRecord
    val defaultViewModel get() = viewModel

    fun updateCounts(fragment: SecondFragment,
                     likeView: TextView,
                     dislikeView: TextView) {
        // countVotes returns a pair, looked up by the record name using the given fragment's
        // context, and the pair is unpacked here.
        val (likes, dislikes) = countVotes(fragment.requireContext(), fragment.iconRecord.name)

        likeView.text = "👍 $likes"
        dislikeView.text = "👎 $dislikes"
    }

    /** Counts a vote for the record, 0 up and any other kind down, and shows both counts again. */
    fun vote(likeView: TextView, dislikeView: TextView, kind: Int) {
        // The like view is passed as the clicked view whatever the kind is; the listener gets both
        // views so it can update both.
        VoteClickListener(this, likeView, dislikeView, kind).onClick(likeView)
    }

    /**
     * Recounts for this fragment's own record.
     */
    fun refreshVotes(likeView: TextView, dislikeView: TextView) = updateCounts(this, likeView, dislikeView)

    companion object {
        // Lets Java call this as a static method; it passes the same fragment both as the receiver
        // and as the argument.
        @JvmStatic
        fun showVotes(fragment: SecondFragment, likeView: TextView, dislikeView: TextView) =
            fragment.updateCounts(fragment, likeView, dislikeView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered with this fragment as the lifecycle owner, so it is removed when the fragment
        // is destroyed; a bundle without "iconRecordId" is ignored.
        parentFragmentManager.setFragmentResultListener("iconRecord", this) { _, bundle ->
            if (bundle.containsKey("iconRecordId")) {
                // Keep the received id and show its record
                iconRecordId = bundle.getLong("iconRecordId")
                // BackgroundTask is used directly as the coroutine block, bound to the view
                // lifecycle.
                viewLifecycleOwner.lifecycleScope.launch(block = BackgroundTask(this, this, null, 14))
            }
        }

        // Set the title in the ActionBar
        val activity = this.activity as AppCompatActivity
        val actionBar = activity.supportActionBar

        actionBar?.apply {
            title = getString(R.string.app_name)
        }
        viewModel = ViewModelProvider(this)[IconRecordViewModel::class.java]

        // Sends whatever iconRecord holds when the tap happens.
        binding.image.setOnClickListener {
            viewModel.update(iconRecord)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.second_fragment, container, false)
        // Every view of the layout is required; a missing one is reported by its resource name
        var id = R.id.imageView
        val image = ViewBindings.findChildViewById<ResizableImageView>(root, id)
        if (image != null) {
            id = R.id.votes
            // Found as a plain View and then cast, so a votes view that is not a LinearLayout
            // throws ClassCastException.
            val votesView = ViewBindings.findChildViewById<View>(root, id)
            if (votesView != null) {
                votesView as LinearLayout
                var childId = R.id.like_amount
                if (ViewBindings.findChildViewById<TextView>(votesView, childId) != null) {
                    childId = R.id.dislike_amount
                    if (ViewBindings.findChildViewById<TextView>(votesView, childId) != null) {
                        // The two vote text views are only checked for presence; the binding keeps
                        // just the image and the ConstraintLayout root.
                        binding = SecondFragmentBinding(
                            image = image,

                            root = (root as ConstraintLayout)
                        )

                        return binding.root
                    }
                }
                // childId names whichever vote text view was missing.
                throw NullPointerException("Missing required view with ID: " + votesView.resources.getResourceName(childId))
            }
        }
        // id names either the image or the votes view, whichever was missing first.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
