/*
 * Sends the support request through the consumer or business handler that matches the current
 * selection's support type. With no selection, or any other type, nothing happens.
 */
package app.contactus

import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity
import contact.SupportType
import dialog.SimpleDialog
import kotlinx.coroutines.CoroutineScope
import app.util.ViewUtils
import java.net.HttpURLConnection

class SendRequestCoroutine(private val activity: ContactUsActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            when (activity.viewModel.currentSelection()?.supportType) {
                SupportType.CONSUMER -> activity.handleConsumerSupport()
                SupportType.BUSINESS -> activity.handleBusinessSupport()
                else -> { }
            }
        } catch (throwable: Throwable) {
            if (app.util.isHttpError(HttpURLConnection.HTTP_ENTITY_TOO_LARGE, throwable)) {
                activity.hideLoading()
                SimpleDialog(activity).run {
                    setTitle(R.string.contact_us_error_submit_invalid_attachment)
                    setMessage(R.string.contact_us_error_submit_failure_files_too_big)
                    setButton(R.string.contact_us_error_submit_popup_okay_btn)
                    show()
                }
                activity.setInputEnabled(true)
            } else {
                ViewUtils.showError(activity, throwable)
                activity.setInputEnabled(true)
            }
        }
    }
}
