/*
 * Runs once after the item details screen is first laid out. It pads the scroll view below by the
 * item layout height, then after a 500 ms delay slides the item layout in from below. When that
 * slide starts with fomo enabled, the fomo layout rises, a FomoTimer starts and the fomo
 * background fades in. When the slide ends, the bottom navigation is shown.
 */
package app.manufacturer

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.databinding.ActivityManufacturerItemDetailsBinding
import app.util.AnimationCallbacks
import app.util.dpToPx
import app.views.addPadding
import app.util.toMillis
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity

internal class ScrollLayoutListener(
    val layout: LinearLayout,
    private val binding: ActivityManufacturerItemDetailsBinding,
    private val activity: ManufacturerItemDetailsActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Global layout fires on every layout pass, so the listener removes itself first. This
        // keeps the setup to the first pass, when heights are known.
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Bottom padding equals the item layout height, plus 26 dp when fomo is enabled, the same
        // offset the fomo layout later rises by.
        binding.itemViewScrollViewMnu.addPadding(
            bottom = if (!activity.itemViewModel.isFomoEnabled) binding.itemLayout.height else
                binding.itemLayout.height + dpToPx(26)
        )
        // Built now with the height measured in this pass. It starts 1.5 heights below, so a 200
        // px layout begins 300 px down.
        val translate =
            TranslateAnimation(0f, 0f, (binding.itemLayout.height * 1.5).toFloat(), 0f)

        translate.duration = 500
        translate.setAnimationListener(
            AnimationCallbacks(
                onEnd = {
                    if (!activity.itemViewModel.isFomoEnabled)
                        binding.bottomNavShadowMnu.isVisible = true

                    binding.bottomNavLayoutMnu.isVisible = true
                },
                onStart = {
                    if (activity.itemViewModel.isFomoEnabled) {
                        // The background starts transparent and 26 dp to the left, so the fade in
                        // onAnimationEnd, which moves it 26 dp right, ends at its laid-out
                        // position.
                        binding.fomoBackgroundMnu.alpha = 0f
                        binding.fomoBackgroundMnu.translationX = -dpToPx(26).toFloat()
                        binding.fomoLayoutMnu.isVisible = true
                        activity.binding.fomoLayoutMnu.animate()
                            .translationYBy(-dpToPx(26).toFloat()).apply {
                                setListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) {
                                        // Requires the item to be loaded. The timer gets the
                                        // milliseconds left until purchase end, which is negative
                                        // once that time has passed.
                                        activity.itemViewModel.item.value!!.let {
                                            FomoTimer(
                                                it.purchaseEnd.toMillis() - System.currentTimeMillis(),
                                                activity
                                            ).start()
                                        }
                                    }

                                    override fun onAnimationEnd(animation: Animator) {
                                        activity.binding.bottomNavShadowMnu.isVisible = true
                                        activity.binding.fomoBackgroundMnu.animate()
                                            .alpha(1f)
                                            .translationXBy(dpToPx(26).toFloat())
                                            .setInterpolator(DecelerateInterpolator())
                                            .setDuration(500).start()
                                    }

                                    override fun onAnimationCancel(animation: Animator) {
                                    }

                                    override fun onAnimationRepeat(animation: Animator) {
                                    }
                                })
                            }.setDuration(300).start()
                    }
                }
            ),
        )
        // Delayed 500 ms on the main thread, and the bottom navigation appears only when this
        // translation ends.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.itemLayout.startAnimation(translate)
        }, 500)
    }
}
