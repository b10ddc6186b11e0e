/*
 * Asks PrivacyActivity to open its action screen with the DELETE_ACCOUNT key on each click of a
 * view.
 */
package app.privacy.handlers

import android.view.View
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity

class DeleteAccountClickHandler(private val activity: PrivacyActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        PrivacyActivity.openActionScreen(activity, "DELETE_ACCOUNT")
    }
}
