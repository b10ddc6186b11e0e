/*
 * Text listener that tells the activity whether the subject is blank; for example, "  " reports
 * true and "Hi" reports false.
 */
package app.contactus

import android.text.Editable
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity

class SubjectTextWatcher(
        private val activity: ContactUsActivity
) : (Editable) -> Unit {

    override fun invoke(editable: Editable) {
        activity.run {
            val str = editable.toString()
            onSubjectChanged(str.isBlank())
        }
    }
}
