/*
 * On system back, moves the onboarding pager back one page. On the first page it does nothing, but
 * the enabled callback still consumes the press.
 */
package app.onboarding2

import androidx.activity.OnBackPressedCallback
import app.util.showPreviousPage

class BackPressCallback(val owner: OnboardingFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val currentItem: Int = owner.binding!!.onboardingViewPager.currentItem
        if (currentItem == 0) {
            return
        }
        owner.binding!!.onboardingViewPager.showPreviousPage()
    }

}
