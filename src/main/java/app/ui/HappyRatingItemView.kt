/*
 * A selectable rating tag that shows one OrderRatingReason's label and restyles itself whenever
 * checked is assigned. CheckedStateProperty's afterChange swaps the background and text color.
 * When the tag turns on, it also plays a short shrink that TagAnimationEndListener reverses.
 */
package app.ui

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.RatingTagBinding
import app.databinding.ReasonChooserBinding
import app.model.OrderRatingReason
import com.app.tgtg.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import androidx.core.content.ContextCompat

class HappyRatingItemView(context: Context) : LinearLayout(context) {

    private val binding = RatingTagBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * ObservableProperty does not call afterChange for the initial false, so the unchecked look at
     * creation comes from the layout.
     */
    private val checkedState = CheckedStateProperty(false, binding, context)
    private var reason: OrderRatingReason? = null

    var checked by checkedState

    init {
        // Property initializers run before init, so this second layout is added after the rating
        // tag; its binding is not kept.
        ReasonChooserBinding.inflate(LayoutInflater.from(context), this, true)
        isClickable = true
        isFocusable = true
    }

    /**
     * Throws IllegalStateException until setReason has stored a reason.
     */
    fun getReason(): OrderRatingReason =
        reason ?: error("Reason has not been set!")

    fun setReason(reason: OrderRatingReason) {
        this.reason = reason
        binding.reasonText.text = context.getString(reason.labelResId)
    }

    private class CheckedStateProperty(
        initialValue: Boolean,
        private val binding: RatingTagBinding,
        private val context: Context
    ) : ObservableProperty<Boolean>(initialValue) {
        /**
         * Runs on every assignment, including a repeat of the same value, so setting true twice
         * replays the shrink.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (newValue) {
                binding.root.background = context.getDrawable(R.drawable.happy_rating_tag_background_green)
                binding.reasonText.setTextColor(ContextCompat.getColor(context, R.color.neutral_10))
                // Both calls share the view's single ViewPropertyAnimator, so the listener covers
                // the combined 0.97 scale over 100 ms.
                binding.root.animate().scaleY(0.97f).setDuration(100)
                binding.root.animate().scaleX(0.97f).setDuration(100)
                    .setListener(TagAnimationEndListener(binding))
            } else {
                binding.root.background =
                    context.getDrawable(R.drawable.happy_rating_tag_background_white_with_border)
                binding.reasonText.setTextColor(ContextCompat.getColor(context, R.color.neutral_60))
            }
        }
    }

    private class TagAnimationEndListener(
        private val binding: RatingTagBinding
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            binding.root.animate().scaleY(1f).setDuration(100)
            // Clearing the listener stops the return to 1f from calling onAnimationEnd again.
            binding.root.animate().scaleX(1f).setDuration(100).setListener(null)
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    }
}
