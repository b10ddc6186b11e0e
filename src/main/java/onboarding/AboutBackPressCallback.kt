package onboarding

import androidx.activity.OnBackPressedCallback
import androidx.viewpager2.widget.ViewPager2
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import com.app.tgtg.R

/**
 * Back on the delivery explanation pages: goes one page back, and from the first page closes the
 * screen with the slide-back animation.
 */
class AboutBackPressCallback(private val activity: ManufacturerAboutActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val pager = activity.findViewById<ViewPager2?>(R.id.aboutViewPager)
        if (pager != null && pager.currentItem > 0) {
            pager.currentItem = pager.currentItem - 1
        } else {
            activity.finish()
            activity.overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        }
    }
}
