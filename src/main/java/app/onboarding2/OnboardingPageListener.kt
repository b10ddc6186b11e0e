/*
 * Reports each page selection to analytics under the current slide name, then sets which buttons
 * show. The first page hides Back, and the last swaps Skip for a fading-in Got it. Every other
 * page shows Skip and Back and hides Got it.
 */
package app.onboarding2

import analytics.AnalyticsAction
import androidx.viewpager2.widget.ViewPager2
import app.util.setVisible

class OnboardingPageListener(owner: OnboardingFragment) : ViewPager2.OnPageChangeCallback() {
    val owner: OnboardingFragment

    @Override
    override fun onPageSelected(position: Int) {
        with(owner) {
            eventTrackingManager.trackEventWithAttribute(
                AnalyticsAction.SCREEN_ONBOARDING,
                "Source", currentPageKey
            )
            // Page 0 returns before Skip and Got it are touched, leaving them as the previous page
            // set them.
            if (position == 0) {
                binding!!.btnBack.setVisible(false)
                showBackButtonAnimation = true
                return
            }
            when (position) {
                3 -> {
                    // Back keeps whatever visibility the previous page gave it. Got it starts
                    // fully transparent and reaches full opacity over 700 ms.
                    binding!!.btnSkip.setVisible(false)
                    binding!!.btnGotIt.setVisible(true)
                    binding!!.btnGotIt.alpha = 0f
                    binding!!.btnGotIt.animate().alpha(1f)
                        .setDuration(700).start()
                    return
                }
            }
            binding!!.btnSkip.setVisible(true)
            binding!!.btnBack.setVisible(true)
            binding!!.btnGotIt.setVisible(false)
            // The back button fades in the first time the second page is reached.
            if (position == 1 && showBackButtonAnimation) {
                binding!!.btnBack.alpha = 0f
                binding!!.btnBack.animate().alpha(1f)
                    .setDuration(700).start()
                showBackButtonAnimation = false
            }
        }
    }

    init {
        this.owner = owner
    }
}
