package com.belrorex.iconify2

import B.b_2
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

/**
 * Shows one icon record with its like and dislike counts. The record arrives through a fragment
 * result keyed "iconRecord".
 */
class SecondFragment : Fragment() {

    private var iconRecordId: Long by b_2(20, false)
    private lateinit var binding: SecondFragmentBinding
    private lateinit var viewModel: IconRecordViewModel
    private lateinit var iconRecord: IconRecord

    /**
     * iconRecord must already be received, or reading it throws
     * UninitializedPropertyAccessException. With 3 likes the left text reads "👍 3".
     */
    fun updateCounts(fragment: SecondFragment,
                     likeView: TextView,
                     dislikeView: TextView) {
        val (likes, dislikes) = countVotes(fragment.requireContext(), fragment.iconRecord.name)

        likeView.text = "👍 $likes"
        dislikeView.text = "👎 $dislikes"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Results are delivered once this fragment is at least STARTED. A bundle without the key
        // leaves the record unchanged.
        parentFragmentManager.setFragmentResultListener("iconRecord", this) { _, bundle ->
            bundle.getSerializable("iconRecord")?.let { iconRecord ->
                // Keep the received record for later use
                this.iconRecord = iconRecord as IconRecord
            }
        }

        // Set the title in the ActionBar
        val activity = this.activity as AppCompatActivity
        val actionBar = activity.supportActionBar

        actionBar?.apply {
            title = getString(R.string.app_name)
        }
        viewModel = ViewModelProvider(this)[IconRecordViewModel::class.java]

        // A click before any record has arrived throws, because iconRecord is still uninitialised.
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
            val votesView = ViewBindings.findChildViewById<View>(root, id)
            if (votesView != null) {
                // The votes view must be a LinearLayout; its children are then searched within it.
                votesView as LinearLayout
                var childId = R.id.like_amount
                if (ViewBindings.findChildViewById<TextView>(votesView, childId) != null) {
                    childId = R.id.dislike_amount
                    // Both count views are checked for presence but are not kept in the binding.
                    if (ViewBindings.findChildViewById<TextView>(votesView, childId) != null) {
                        binding = SecondFragmentBinding(
                            image = image,

                            root = (root as ConstraintLayout)
                        )

                        return binding.root
                    }
                }
                // The name is resolved for the missing child inside votes, not for votes itself.
                throw NullPointerException("Missing required view with ID: " + votesView.resources.getResourceName(childId))
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
