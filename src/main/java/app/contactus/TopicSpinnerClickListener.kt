/*
 * Click handler that opens the topic spinner dialog, passing 2, only when the current selection
 * has more than one topic.
 */
package app.contactus

import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity

class TopicSpinnerClickListener(private val activity: ContactUsActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        val topicCount = activity.viewModel.currentSelection()?.topicList?.topics?.size
        // A null selection or topic list, or a single topic, opens nothing.
        if (topicCount != null && topicCount > 1) activity.showSpinnerDialog(R.string.contact_us_topic_spinner_title, 2)
    }
}
