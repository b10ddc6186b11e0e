/*
 * Runs once the item detail layout has sizes. It pads the scroll view below by the header height
 * and builds a slide-in for the header. It starts that slide half a second later, handing
 * ShowBottomNavAction and ShowFomoLayoutAction to its callbacks.
 */
package app.itemview

import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import app.databinding.ItemDetailBinding
import app.util.AnimationCallbacks
import app.util.dpToPx
import app.views.addPadding
import com.app.tgtg.activities.itemview.ItemViewActivity

class ItemViewLayoutListener2(
    private val layout: LinearLayout,
    private val binding: ItemDetailBinding,
    private val activity: ItemViewActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first stops later layout passes from adding padding and starting
        // animations again.
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)

        binding.itemViewScrollView.addPadding(
            bottom = if (activity.viewModel.isPurchaseSoon) {
                // The extra 26dp matches how far ShowFomoLayoutAction slides fomoLayout up.
                binding.headerLayout.height + dpToPx(26)
            } else binding.headerLayout.height
        )
        val anim = TranslateAnimation(
            0f,
            0f,
            (binding.headerLayout.height * 1.5).toFloat(),
            0f
        ).apply {
            duration = 500
            setAnimationListener(
                AnimationCallbacks(
                    ShowBottomNavAction(activity, binding),
                    ShowFomoLayoutAction(activity, binding)
                )
            )

        }
        Handler(Looper.getMainLooper()).postDelayed(
            StartAnimationRunnable(binding, anim),
            500
        )
    }
}
