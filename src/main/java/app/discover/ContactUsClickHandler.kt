/*
 * Opens the contact form for the order held by the rating holder. The form data travels as the
 * entryData extra. The activity is started for a result with request code 1000, so the reply
 * arrives in the host activity's onActivityResult, after a right-to-left slide.
 */
package app.discover

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import app.contactus.ContactUsForm
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity
import dagger.hilt.android.internal.managers.FragmentComponentManager

class ContactUsClickHandler(
    private val button: Button,
    private val holder: RatingAnimator
) : (View) -> Unit {

    override fun invoke(view: View) {
        val activity = FragmentComponentManager.findActivity(button.context) as Activity
        val entryData = ContactUsForm(holder.order)
        val intent = Intent(
            activity,
            ContactUsActivity::class.java
        ).putExtra("entryData", entryData)
        activity.startActivityForResult(intent, 1000)
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }
}
