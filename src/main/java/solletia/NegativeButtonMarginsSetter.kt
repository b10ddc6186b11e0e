/*
 * Receives inset margins for the SolleTia activity and adds their bottom offset as extra bottom
 * margin on the decline button.
 */
package solletia

import app.insets.BaseInsetsActivity
import app.util.addBottomMargin
import com.app.tgtg.activities.postpurchase.notification.SolleTiaActivity

class NegativeButtonMarginsSetter(private val activity: SolleTiaActivity) :
    (BaseInsetsActivity.Margins) -> Unit {
    override fun invoke(margins: BaseInsetsActivity.Margins) {
        activity.binding.declineButton.addBottomMargin(margins.bottomOffset)
    }
}
