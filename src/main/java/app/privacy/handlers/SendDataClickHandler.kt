/*
 * Asks PrivacyActivity to open its action screen with the SEND_DATA key on each click.
 */
package app.privacy.handlers

import android.view.View
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity

class SendDataClickHandler(private val activity: PrivacyActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        PrivacyActivity.openActionScreen(activity, "SEND_DATA")
    }
}
