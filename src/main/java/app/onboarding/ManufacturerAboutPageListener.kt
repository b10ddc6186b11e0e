/*
 * Logs an analytics screen event on each page change of the three-page about pager, then sets
 * which navigation buttons show for the new page. The activity's isEnabled flag is shared state:
 * page 0 sets it and the first later visit to page 1 clears it, so the Back button fades in only
 * once per visit to page 0.
 */
package app.onboarding

import androidx.viewpager2.widget.ViewPager2
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import app.util.setVisible
import analytics.AnalyticsAction

class ManufacturerAboutPageListener(private val activity: ManufacturerAboutActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // The Type attribute is taken from the pager's current item, not from the callback's
        // position; any index above 2 sends an empty string.
        val eventType = when (activity.binding.viewPager.currentItem) {
            0 -> "Introducing_Magic_Parcel"
            1 -> "Quiz"
            2 -> "Correct_Answer"
            else -> ""
        }
        activity.eventTrackingManager.trackEventWithAttribute(AnalyticsAction.SCREEN_ABOUT_MAGIC_PARCEL, "Type", eventType)

        when (position) {
            0 -> {
                // Back is hidden on the first page, and the fade for page 1 is re-armed.
                activity.binding.btnBack.setVisible(false)
                activity.isEnabled = true
            }
            // The last page swaps Back and Next for Got It and fades it in.
            2 -> {
                activity.binding.btnGotIt.setVisible(true)
                activity.binding.btnBack.setVisible(false)
                activity.binding.btnNext.setVisible(false)
                activity.fadeInView(activity.binding.btnGotIt)
            }
            else -> {
                activity.binding.btnBack.setVisible(true)
                activity.binding.btnNext.setVisible(true)
                activity.binding.btnGotIt.setVisible(false)
                // The fade runs only when page 0 set the flag. Going back from page 2 to page 1
                // shows Back at once, with no fade.
                if (position == 1 && activity.isEnabled) {
                    activity.fadeInView(activity.binding.btnBack)
                    activity.isEnabled = false
                }
            }
        }
    }
}
