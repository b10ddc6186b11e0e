/*
 * Opens the configured Instagram URL with a view intent. A tap does nothing when the config has no
 * URL.
 */
package app.helpdesk2

import android.content.Intent
import android.net.Uri
import android.view.View
import com.app.tgtg.activities.helpdesk.ui.AnswerActivity

internal class OpenInstagramClickListener(val activity: AnswerActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.userRepository.config().instagramUrl?.let {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
    }
}
