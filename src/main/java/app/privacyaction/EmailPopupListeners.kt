package app.privacyaction

import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.util.Consumer
import app.obnedor.privacyaction.SendDataLauncher
import app.util.hideKeyboard
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity

/**
 * The send button of the privacy screen's e-mail popup (shown when the account has no e-mail):
 * an address that fails [validator] shows the error under the field; a valid one is kept as the
 * address the data goes to, the popup closes and the data request is sent.
 */
class EmailConfirmListener(
    private val activity: PrivacyActionActivity,
    private val emailInput: EditText,
    private val validator: (CharSequence?) -> Boolean,
    private val errorText: TextView,
    private val popupWindow: PopupWindow
) : Consumer<View> {
    override fun accept(view: View) {
        val email = emailInput.text?.toString()?.trim().orEmpty()
        if (!validator(email)) {
            errorText.setText(R.string.postpurchase_email_promt_error_valid_email)
            errorText.visibility = View.VISIBLE
            return
        }
        errorText.visibility = View.GONE
        // The data request falls back to this address when the account has none.
        activity.viewModel.pendingAction = email
        popupWindow.dismiss()
        SendDataLauncher(activity).invoke()
    }
}

/** Closing the e-mail popup also closes the keyboard it opened. */
class EmailPopupDismissListener(private val activity: PrivacyActionActivity) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        hideKeyboard(activity)
    }
}
