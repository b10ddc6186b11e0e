/*
 * Runs the sign-in landing screen: it offers Facebook, Google and e-mail buttons, passes their
 * outcomes into LoginViewModel, and can sign in straight from an e-mailed login deep link.
 * onCreate wires the buttons, insets, analytics and navigation observing. Results from the
 * external sign-in screens come back through onActivityResult, which sends Google results to the
 * view model's Google listener and all other requests to the Facebook callback manager. The view
 * model holds the shared state: the login helpers, the login result and the navigation events that
 * NavigationEventHandler acts on. Deep-link sign-in and the consent dialog run only on a fresh
 * creation, not after a state restore.
 */
package com.app.tgtg.activities.login

import account.login.LoginResult
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import account.login.UserType
import androidx.lifecycle.viewModelScope
import app.deeplink.DeepLink
import app.login.coroutines.authByRequestToken
import kotlinx.coroutines.launch
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.login.cookies.CookiesDialogFragment
import app.data.local.UserDataManager
import app.databinding.ActivityLoginBinding
import app.insets.BaseInsetsActivity
import app.livedata.event.Event
import app.login.coroutines.BaseLoginActivity
import app.login.coroutines.EmailButtonClickListener
import app.login.coroutines.FacebookButtonClickListener
import app.login.coroutines.GoogleButtonClickListener
import app.login.coroutines.NavigationEventHandler
import settings.AppSettings2
import app.ui.ServerPickerPopup
import app.util.addBottomMargin
import app.util.addTopMargin
import app.util.isAccessibilityTouchEnabled
import app.util.setStatusBarColor
import app.view.onClick
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import javax.inject.Inject

class LoginActivity : BaseLoginActivity() {

    // view binding
    private lateinit var binding: ActivityLoginBinding

    /**
     * Null when the launch intent has no extras, and false when extras exist but lack the key.
     */
    var fromDeepLink : Boolean? = null

    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    @Inject
    lateinit var sessionManager: UserDataManager

    /**
     * Created through viewModels, so it outlives configuration changes and keeps login helpers and
     * pending results across recreation.
     */
    val viewModel by viewModels<LoginViewModel>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // request code of the Google sign-in flow
        if (requestCode == 4321) {
            
            // Result codes other than OK and CANCELED are ignored.
            when (resultCode) {
                // Does nothing when no Google login helper is set on the view model.
                Activity.RESULT_OK -> viewModel.googleLogin?.apply {
                    // A missing intent or account gives a failed task that carries the status.
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    try {
                        // getResult throws ApiException for a failed task, which the catch below
                        // turns into a cancel.
                        val account = task.getResult(ApiException::class.java) as GoogleSignInAccount?
                        if (account != null) {
                            // An account without an ID token is treated as a cancel, so the
                            // listener always gets exactly one callback.
                            account.idToken?.let { listener?.onSuccess(it) } ?: listener?.onCancel()
                        } else {
                            listener?.onCancel()
                        }
                    } catch (e: ApiException) {
                        listener?.onCancel()
                    }
                }
                // postValue delivers the result on the main thread on a later pass.
                Activity.RESULT_CANCELED -> viewModel.loginResult.postValue(
                    Event(LoginResult(4, null))
                )
            }
        } else {
            // otherwise, handle Facebook login
            viewModel.facebookLogin?.callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set layout xml
        binding = ActivityLoginBinding.inflate(layoutInflater)
        // The binding must be inflated here before any binding field below is touched.
        setContentView(binding.root)

        setStatusBarColor(this.window, this, android.R.color.transparent)

        // only offer Google sign-in when Google Play is available
        binding.btnGoogle.isVisible = AppSettings2.appsettings.getBoolean("_googlePlayAvailable", false)

        if (!isAccessibilityTouchEnabled(this)) {
            ServerPickerPopup(this, binding.ivFruitBackground)
        }
        // add top/bottom margins to the title and the email button
        val marginSource = marginObservable()
        val marginObserver = tk.a_2<BaseInsetsActivity.Margins> { margins ->
            addTopMargin(binding.tvTitle, margins.topOffset)
            binding.btnEmail.addBottomMargin(margins.bottomOffset)
        }
        // The observer is disposed with the activity, so inset updates stop reaching views after
        // destroy.
        marginSource.subscribe(marginObserver)
        disposeOnDestroy(marginObserver)

        // get whether coming from deep link
        fromDeepLink = intent?.extras?.getBoolean("FROM_DEEP_LINK")

        // listen to widget-related extras from intent
        val fromWidget = intent?.extras?.getBoolean("FROM_WIDGET")
        // The comparison with true also handles a null result when there are no extras.
        if (fromWidget == true) {
            eventTrackingManager.trackEventWithAttribute(AnalyticsAction.CORE_LANDING_PRESENTED, "Source", "Widget")
        } else {
            eventTrackingManager.trackEvent(AnalyticsAction.CORE_LANDING_PRESENTED)
        }

        binding.btnFacebook.onClick(FacebookButtonClickListener(this))

        binding.btnGoogle.onClick(GoogleButtonClickListener(this))


        binding.btnEmail.onClick(EmailButtonClickListener(this))

        viewModel.navigationChannel.observe(
            this, NavigationEventHandler(this)
        )

        // the e-mailed login link (login/accept/<userId>/<token>) signs in from here
        intent?.getParcelableExtra<DeepLink>("DeepLinkPayload")?.takeIf { it.action == "login/accept" && savedInstanceState == null }?.let { link ->
            val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            // Launched on the view model's scope, so the token exchange keeps running if the
            // activity is recreated mid-request; a missing token is sent as "".
            viewModel.viewModelScope.launch {
                // signUp true routes to setLoginType instead of finishing the login, for example
                // when a new account still needs setup.
                authByRequestToken(viewModel, link.token ?: "", link.id, deviceId, onSuccess = { signUp ->
                    if (signUp) viewModel.setLoginType(UserType.EMAIL_USER, "Link") else viewModel.onLoginComplete(UserType.EMAIL_USER, "Link")
                }, onError = { Toast.makeText(this@LoginActivity, it, Toast.LENGTH_LONG).show() })
            }
        }
        // A first run asks for the tracking consent (until a choice is saved).
        if (savedInstanceState == null && !AppSettings2.getUserTrackingSettings().analyticsAcceptedOnce) {
            // Shown only when savedInstanceState is null, because after recreation the fragment
            // manager restores an open dialog by itself and a second one would stack on top.
            CookiesDialogFragment().apply { arguments = bundleOf("IS_FROM_APP_START" to true) }
                .show(supportFragmentManager, "CookiesDialogFragment")
        }

    }

    companion object {
        /** No launch flags (the int the screen's shared Java callbacks read). */
        const val NO_FLAGS = 0
    }
}

