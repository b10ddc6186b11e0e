/*
 * Click handler that opens the profile's data editor for the country field.
 */
package app.profile

import android.view.View
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileActivity
import kotlin.jvm.internal.Lambda
import userdata.UserDataField

class EditCountryClickAction(private val activity: ProfileActivity) :
    Lambda<Unit>(1),
    (View) -> Unit {
    override fun invoke(it: View) {
        // The UserDataField passed here decides which field the editor edits.
        ProfileActivity.openEditData(activity, UserDataField.COUNTRY)
    }
}
