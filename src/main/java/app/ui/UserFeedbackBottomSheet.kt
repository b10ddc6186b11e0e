/*
 * Bottom sheet dialog that collects a sad, neutral or happy rating and review text for one
 * feedback context and experiment. The init block inflates the layout, opens the sheet expanded,
 * and wires the three rating buttons to setRating and the feedback button to
 * SendFeedbackClickListener. The first rating choice reveals the review container through a layout
 * listener; later choices only restyle the buttons. SendFeedbackCoroutine reads rating and binding
 * from this sheet.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.FeedbackBottomSheetBinding
import com.app.tgtg.R
import com.app.tgtg.model.remote.feedback.FeedbackContext
import com.app.tgtg.model.remote.feedback.FeedbackRating
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class UserFeedbackBottomSheet(
    context: Context,
    feedbackContext: FeedbackContext,
    experiment: String
) : BottomSheetDialog(context, R.style.FeedbackBottomSheetDialogTheme) {

    val binding: FeedbackBottomSheetBinding
    // BottomSheetDialog has a getBehavior of its own; this property gets other JVM names.
    @get:JvmName("feedbackBehavior") @set:JvmName("assignFeedbackBehavior")
    var behavior: BottomSheetBehavior<View>
    @set:JvmName("assignRating")
    var rating: FeedbackRating = FeedbackRating.NONE
    /**
     * Root height in pixels, written by setRating before the review container is revealed and
     * again by LayoutReadyListener2 after layout.
     */
    var contentHeight: Int = 0

    init {
        binding = FeedbackBottomSheetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        behavior = BottomSheetBehavior.from(binding.bottomSheet)
        // Starts fully expanded; the callback added next has empty bodies, so it does not react to
        // slides or state changes.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(SheetStateListener())

        binding.sadButton.binding.root.setOnClickListener { setRating(FeedbackRating.SAD) }
        binding.neutralButton.binding.root.setOnClickListener { setRating(FeedbackRating.NEUTRAL) }
        binding.happyButton.binding.root.setOnClickListener { setRating(FeedbackRating.HAPPY) }

        binding.feedbackButton.setOnClickListener(
            SendFeedbackClickListener(this, feedbackContext, experiment, binding)
        )

        (binding.root.parent as View).setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }

    class SheetStateListener : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(view: View, slideOffset: Float) {}
        override fun onStateChanged(view: View, newState: Int) {}
    }

    /**
     * Stores the rating and passes it to all three buttons so each can restyle itself for the
     * current choice.
     */
    fun setRating(value: FeedbackRating) {
        rating = value
        binding.sadButton.setupViews(rating)
        binding.neutralButton.setupViews(rating)
        binding.happyButton.setupViews(rating)

        // Once the review container is visible, later rating changes stop here and skip the
        // reveal.
        if (binding.reviewContainer.visibility == View.VISIBLE) return

        val views = listOf(binding.feedbackContainer, binding.reviewContainer)
        // Records the height before the change; INVISIBLE, unlike GONE, keeps the container's
        // space in layout, so the next layout pass measures the taller sheet.
        contentHeight = binding.root.height
        binding.reviewContainer.visibility = View.INVISIBLE

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            ViewHeightAnimator(binding.root, this, views, binding)
        )
    }
}
