/*
 * Passes the bottom offset of the given margins to addBottomMargin on the activity's decline
 * button.
 */
package app.postpurchase

import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationActivity

import app.insets.BaseInsetsActivity
import app.util.addBottomMargin

class BindMarginsLambda(private val activity: EmailExplanationActivity) : (BaseInsetsActivity.Margins) -> Unit {
    override fun invoke(margins: BaseInsetsActivity.Margins) {
        activity.binding.declineButton.addBottomMargin(margins.bottomOffset)
    }
}
