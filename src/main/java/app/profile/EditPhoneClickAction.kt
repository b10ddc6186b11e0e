/*
 * Click handler that opens the profile's data editor for the phone field.
 */
package app.profile

import android.view.View
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileActivity
import kotlin.jvm.internal.Lambda
import userdata.UserDataField

class EditPhoneClickAction(private val activity: ProfileActivity) :
    Lambda<Unit>(1),
    (View) -> Unit {
    override fun invoke(it: View) {
        // This call differs from the other edit actions only in the UserDataField it passes.
        ProfileActivity.openEditData(activity, UserDataField.PHONE)
    }
}
