/*
 * Runs the login-code screen for the address and polling id passed in its extras. Two paths can
 * finish the login: the WorkManager job whose id arrives as "workId" is watched until it ends, and
 * a code sent through CodePresenter goes to authByRequestPin. A successful code goes through
 * completeLogin, which stops the polling job first. The model's navigation events open the next
 * screen, and the help popup leads back to the e-mail screen through EmailPollingLambda.
 */
package com.app.tgtg.activities.login.email

import account.login.UserType
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import app.checkout.CheckoutEventObserver
import app.login.email.DismissPopupLambda
import app.login.email.EmailCodeAccessActivityBase
import app.login.email.EmailCodeEditorActionListener
import app.login.email.EmailPollingLambda
import app.navigation.LaunchIntentResult
import app.navigation.NavigationEvent
import app.permission.PermissionRequester
import app.util.setOnSafeClickListener
import app.view.onClick
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.response.LoginResponse
import databinding.EmailCodeAccessBinding
import androidx.work.WorkInfo
import app.livedata.event.EventObserver
import com.app.tgtg.services.user.AuthPolling
import kotlinx.coroutines.launch
import loginflow.LoginActivityVM.FragmentState
import java.util.UUID
import settings.AppSettings2

/**
 * The e-mail login's second step: the backend has mailed a link and a code. The polling work the
 * e-mail screen enqueued signs in once the link is opened, or the code typed here logs in.
 */
class EmailCodeAccessActivity : EmailCodeAccessActivityBase() {

    @JvmField
    var binding: EmailCodeAccessBinding? = null

    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * An inner class, so each submission runs in this activity's coroutine scope and reads its
     * email, pollingId and binding.
     */
    private val codePresenter = CodePresenter()

    private var email: String? = null

    private var pollingId: String? = null

    fun getViewModel(): LoginViewModel = loginViewModel

    fun presenter(): CodePresenter = codePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = EmailCodeAccessBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        email = intent.getStringExtra("email")
        pollingId = intent.getStringExtra("pollingId")
        loginViewModel.email = email
        loginViewModel.loginType = UserType.EMAIL_USER

        binding.tvDescription.text = getString(R.string.email_code_description, email.orEmpty())
        binding.btnBack.setOnSafeClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.etCode.setOnEditorActionListener(EmailCodeEditorActionListener(this, binding.etCode))
        binding.btnChangeEmail.setOnSafeClickListener { showHelpPopup(it) }

        loginViewModel.navigationEvent.observe(this) { event -> navigate(event) }
        loginViewModel.loginResult.observe(this, EventObserver { result ->
            if (result.state == FragmentState.OTHER_ERROR) {
                Toast.makeText(this, result.messageRes ?: R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
            }
        })
        // Without "workId" only a typed code can sign in here; with it, the value must be a UUID's
        // string form, as UUID.fromString throws on anything else.
        intent.getStringExtra("workId")?.let { workId ->
            loginViewModel.workManager.getWorkInfoByIdLiveData(UUID.fromString(workId)).observe(this) { info -> onPollingChanged(info) }
        }
    }

    /**
     * The polling work ended: it stored the session of a link login, or the polling id is no
     * longer valid and the e-mail screen opens again.
     */
    private fun onPollingChanged(info: WorkInfo?) {
        // ENQUEUED, RUNNING and BLOCKED updates are skipped; only SUCCEEDED, FAILED or CANCELLED
        // pass, so the steps below run once the work has ended.
        if (info == null || !info.state.isFinished) return
        CheckoutEventObserver(1, loginViewModel).onChanged(info)
        // Only an output PollingState equal to AuthPolling.POLLING_ERROR leads back; apart from
        // what CheckoutEventObserver does, a finished job without that value leaves this screen as
        // it is.
        if (info.outputData.getString("PollingState") == AuthPolling.POLLING_ERROR) EmailPollingLambda(this).invoke()
    }

    private fun completeLogin(response: LoginResponse, verificationMethod: String) {
        // Cancelled first, so the link polling cannot also finish a login that the code has
        // already completed.
        loginViewModel.workManager.cancelUniqueWork("UserPolling2")
        loginViewModel.handleLoginResponse(response)
        // putString with null removes the key, so a later start finds no stored polling id.
        AppSettings2.appsettings.edit().putString("currentPollingId", null).apply()
        // A sign-up still in progress only gets its login type and method set; otherwise the login
        // is completed. From submitCode the method is "Pin" in both cases.
        if (AppSettings2.appsettings.getBoolean("emailSignupOngoing", false)) {
            loginViewModel.setLoginType(UserType.EMAIL_USER, verificationMethod)
        } else {
            loginViewModel.onLoginComplete(UserType.EMAIL_USER, verificationMethod)
        }
    }

    /**
     * A short help text over the screen, with a way back to the e-mail screen to use another
     * address.
     */
    private fun showHelpPopup(anchor: View) {
        // 24 dp in pixels, used for both the padding and the elevation: at a density of 2.75 that
        // is 66 px, and toInt drops any fraction.
        val padding = (24 * resources.displayMetrics.density).toInt()
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(getColor(android.R.color.white))
        }
        // Focusable (the last argument), so while shown it takes key input such as Back.
        val popup = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        content.addView(TextView(this).apply { setText(R.string.email_code_help) })
        content.addView(Button(this).apply {
            setText(R.string.email_code_change_email)
            // Dismissed before going back, so the popup does not outlive the screen it is shown over;
            // the polling for this address stops, and the e-mail screen opens afresh.
            setOnSafeClickListener {
                popup.dismiss()
                EmailPollingLambda(this@EmailCodeAccessActivity).invoke()
            }
        })
        content.addView(Button(this).apply {
            setText(R.string.email_code_ok)
            onClick(DismissPopupLambda(popup))
        })
        popup.elevation = padding.toFloat()
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0)
    }

    private fun navigate(event: NavigationEvent?) {
        if (event !is LaunchIntentResult) return
        startActivity(event.toIntent(this))
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        if (event.requestPermission) PermissionRequester.Compat.request(this)
        // When the next screen is the e-mail screen this one finishes, so Back does not return to
        // a code for the old address. Other targets leave it on the stack unless clearTask clears
        // the whole task.
        if (event.clearTask) finishAffinity() else if (event.target == EmailAccessActivity::class.java) finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy; a code request still running then finds null, which the
        // ?. calls in submitCode allow.
        binding = null
    }

    /**
     * Logs in with the code from the login mail.
     */
    inner class CodePresenter {

        fun submitCode(code: String) {
            launch {
                try {
                    // The code is trimmed, so " 1234 " is sent as "1234". The email and pollingId
                    // from the extras go with it, and either may be null.
                    val response = loginViewModel.repository.authByRequestPin(
                        AuthByRequestPinRequest(email = email, requestPin = code.trim(), requestPollingId = pollingId)
                    )
                    completeLogin(response, "Pin")
                } catch (e: Exception) {
                    binding?.progressBar?.visibility = View.GONE
                    binding?.codeLayout?.error = getString(R.string.email_code_wrong)
                    Toast.makeText(this@EmailCodeAccessActivity, R.string.email_code_wrong, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    companion object {
        const val CODE = 0
        const val CLASS_MARKER = 0
    }
}
