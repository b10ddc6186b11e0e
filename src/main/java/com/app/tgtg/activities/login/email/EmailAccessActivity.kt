/*
 * Runs the e-mail entry screen against this activity's LoginViewModel. onCreate wires the views
 * and subscribes to the model's navigation, dialog and login-result events before anything can be
 * submitted. submitEmail checks the address locally, stores it on the model and runs checkEmail in
 * a coroutine while the progress view shows. The backend's answer comes back only through those
 * observers, which either open the next screen or call HideProgressLambda and toast an error.
 */
package com.app.tgtg.activities.login.email

import account.login.UserType
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import app.livedata.event.EventObserver
import app.login.coroutines.checkEmail
import app.login.email.CheckedChangeHandler
import app.login.email.EmailAccessActivityBase
import app.login.email.HideProgressLambda
import app.navigation.LaunchIntentResult
import app.navigation.NavigationEvent
import app.permission.PermissionRequester
import app.util.isNetworkConnected
import app.util.setOnSafeClickListener
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import databinding.EmailAccessBinding
import kotlinx.coroutines.launch
import loginflow.LoginActivityVM.FragmentState

/**
 * The e-mail login's first step: the user types their address and agrees to get e-mails; the
 * backend then either sends a login mail (the code screen opens) or asks for the terms first.
 */
class EmailAccessActivity : EmailAccessActivityBase() {

    @JvmField
    var binding: EmailAccessBinding? = null

    private val loginViewModel: LoginViewModel by viewModels()

    fun getViewModel(): LoginViewModel = loginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = EmailAccessBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        // Set before any submission, so checkEmail and every later step see the login type as
        // UserType.EMAIL_USER.
        loginViewModel.loginType = UserType.EMAIL_USER

        binding.btnBack.setOnSafeClickListener { onBackPressedDispatcher.onBackPressed() }
        // Continue follows the consent box.
        binding.button.isEnabled = binding.cbConsent.isChecked
        binding.cbConsent.setOnCheckedChangeListener(CheckedChangeHandler(this, 0))
        binding.button.setOnSafeClickListener { submitEmail() }
        // An address passed in the "email" extra is only prefilled; nothing is sent until Continue
        // is pressed.
        intent.getStringExtra("email")?.let { binding.etEmail.setText(it) }

        loginViewModel.navigationEvent.observe(this) { event -> navigate(event) }
        loginViewModel.dialogEvent.observe(this, EventObserver { error ->
            HideProgressLambda(this).invoke()
            // The error code is compared with the enum's ordinal, so a code equal to
            // TOO_MANY_REQUESTS' position shows the busy-servers text whatever messageRes holds;
            // any other code shows messageRes, or the generic text when that is null.
            val message = if (error.code == FragmentState.TOO_MANY_REQUESTS.ordinal) {
                R.string.generic_error_servers_are_busy
            } else {
                error.messageRes ?: R.string.generic_err_undefined_error
            }
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        })
        // Only OTHER_ERROR and NETWORK_ERROR act here; a result in any other state changes nothing
        // on this screen.
        loginViewModel.loginResult.observe(this, EventObserver { result ->
            if (result.state == FragmentState.OTHER_ERROR || result.state == FragmentState.NETWORK_ERROR) {
                HideProgressLambda(this).invoke()
                Toast.makeText(this, result.messageRes ?: R.string.generic_err_undefined_error, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Checks the typed address and asks the backend how this e-mail logs in.
     */
    private fun submitEmail() {
        val binding = binding!!
        // A null text becomes "" and surrounding spaces are dropped before the check and the send;
        // a blank field fails the pattern and only shows the error under the field.
        val email = binding.etEmail.text?.toString()?.trim().orEmpty()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailLayout.error = getString(R.string.email_access_invalid)
            return
        }
        binding.emailLayout.error = null
        if (!isNetworkConnected()) {
            Toast.makeText(this, R.string.generic_error_unable_to_connect_to_internet_please_try_again_later, Toast.LENGTH_SHORT).show()
            return
        }
        // Stored on the model only once the address has passed both the pattern and the network
        // check.
        loginViewModel.email = email
        binding.progressView.visibility = View.VISIBLE
        launch {
            checkEmail(loginViewModel, email)
            HideProgressLambda(this@EmailAccessActivity).invoke()
        }
    }

    private fun navigate(event: NavigationEvent?) {
        // Other navigation events are ignored. Unless clearTask is set, this screen is not
        // finished after opening the next one, so Back returns to it.
        if (event !is LaunchIntentResult) return
        startActivity(event.toIntent(this))
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        if (event.requestPermission) PermissionRequester.Compat.request(this)
        if (event.clearTask) finishAffinity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy so the field no longer holds the destroyed views.
        binding = null
    }

    companion object {
        const val CODE = 0
        const val DEFAULT_REQUEST = 0
    }
}
