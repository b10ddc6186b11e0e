package app.browse

import android.animation.ValueAnimator
import app.insets.BaseInsetsActivity.Margins

class BottomPaddingListener(private val browse: BrowseFragment) : (Margins) -> Unit {
    override fun invoke(it: Margins) {
        // Target padding is the raw bottom inset plus the bottom navigation height, e.g. 48 + 56 =
        // 104 px.
        val bottom = it.rawBottom + browse.mainActivity.view.bottomNavViewHeight
        // Padding animates from its current value over 420 ms.
        val animator = ValueAnimator.ofInt(browse.binding!!.root.paddingBottom, bottom)
        animator.duration = 420
        animator.addUpdateListener(PaddingAnimationListener(browse, it.rawTop))
        animator.start()
    }
}
