/*
 * Reacts to the purchase window closing, as a function object that ignores the Animation it
 * receives. It refreshes the bottom button, starts fetching nearby stores and raises the loading
 * flag. It slides the header into place, dims the badge and fades the title and original price.
 * Last, it relabels the positive button as closed.
 */
package app.itemview

import android.graphics.Paint
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.lifecycle.viewModelScope
import app.util.AnimatorCallbacks
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import kotlinx.coroutines.launch

class CloseWindowAnimationAction(private val activity: ItemViewActivity) : (Animation) -> Unit {
    override fun invoke(animation: Animation) {
        activity.updateBottomButton()

        activity.viewModel.apply {
            viewModelScope.launch { fetchNearByBucket() }
            loadingData.value = true
        }

        //ANIMATE HEADER LAYOUT
        activity.binding.headerLayout.apply {
            // Starts one and a half header heights below its place and ends at it: a 200px header
            // starts 300px down.
            val anim = TranslateAnimation(
                0f,
                0f,
                (height * 1.5).toFloat(),
                0f
            ).apply {
                duration = 1000L
                // Keeps the header at its final position once the second is over.
                fillAfter = true
            }
            startAnimation(anim)
        }
        // ANIMATE BADGE
        activity.binding.badgeImage.animate().alpha(0.4f).setDuration(1000L).start()
        activity.binding.titleText.animate().alpha(0f).setDuration(1000L).start()
        activity.binding.originalPriceText.animate().alpha(0f).setDuration(500L)
            .setListener(
                AnimatorCallbacks().apply {
                    onEnd = androidx.core.util.Consumer {
                        activity.binding.apply {
                            // This assignment replaces every paint flag with anti-aliasing alone,
                            // dropping any other flag on the price text once the original price
                            // has faded.
                            priceText.paintFlags = Paint.ANTI_ALIAS_FLAG
                        }
                    }
                }
            ).start()
        activity.binding.titleText.animate().alpha(0f).setDuration(1000L).start()
        activity.binding.btnPositive.text = activity.getText(R.string.store_item_label_window_closed)

    }
}
