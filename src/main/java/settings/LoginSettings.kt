package settings

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.app.tgtg.R

/**
 * The login screen's view of the stored settings: whether new accounts may be made from it.
 */
class LoginSettings(val isSignupEnabled: Boolean)

/**
 * Sign-up is open unless the stored "signupEnabled" flag turns it off.
 */
fun AppSettings2.current(): LoginSettings = LoginSettings(appsettings.getBoolean("signupEnabled", true))

/**
 * Sign-up is closed: a dialog lets existing users go on to log in through [loginFunc]. A user who
 * is already logged in goes on without the dialog.
 */
fun AppSettings2.showLoginDialog(
    supportFragmentManager: FragmentManager,
    showCancelableDialog: Boolean,
    fromDeepLink: Boolean?,
    isLoggedIn: Boolean,
    loginFunc: () -> Unit,
) {
    if (isLoggedIn) {
        loginFunc()
        return
    }
    val dialog = LoginOnlyDialog()
    dialog.loginFunc = loginFunc
    dialog.isCancelable = showCancelableDialog || fromDeepLink == true
    dialog.show(supportFragmentManager, "LoginOnlyDialog")
}

/**
 * Tells that only existing accounts can log in; continue runs the login.
 */
class LoginOnlyDialog : DialogFragment() {

    var loginFunc: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated (rotation, process restore) without its callback: closed, so the login button
        // shows it again with one.
        if (loginFunc == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(R.string.login_only_existing_accounts)
            .setPositiveButton(R.string.mnu_checkout_address_continue_btn) { _, _ -> loginFunc?.invoke() }
        if (isCancelable) {
            builder.setNegativeButton(android.R.string.cancel, null)
        }
        return builder.create()
    }
}
