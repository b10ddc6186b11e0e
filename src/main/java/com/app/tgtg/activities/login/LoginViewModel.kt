package com.app.tgtg.activities.login

import account.login.LoginError
import account.login.LoginResult
import account.login.LoginState
import account.login.UserType
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.api.error.LoginException
import app.data.local.AppSettingsManager
import app.data.local.LocationChecker
import app.data.local.UserDataManager
import app.injection2.TermsBottomSheetFragment
import app.item.repository.ApiHolder
import app.item.repository.AuthRepository
import app.item.repository.OrderSyncer
import app.livedata.event.Event
import app.login.coroutines.authPartnerLogin
import app.login.coroutines.emailSignUp
import app.login.coroutines.setUserEmailVerified
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.login.coroutines.thirdPartyComplete
import app.login.coroutines.thirdPartySignUp
import app.navigation.LaunchIntentResult
import app.navigation.NavigateToDialog
import app.navigation.NavigationEvent
import app.user.FacebookLogin
import app.user.GoogleLogin
import com.app.tgtg.R
import com.app.tgtg.activities.login.email.EmailAccessActivity
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.activities.login.onboarding.OnboardingActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.Country
import com.app.tgtg.model.remote.user.response.LoginResponse
import com.app.tgtg.services.user.AuthPolling
import loginflow.LoginActivityVM.FragmentState
import settings.AppSettings2

/**
 * The login flow's state, shared by the landing screen, the terms sheet and the e-mail screens:
 * the chosen provider, country and e-mail, and the events the screens observe. The network steps
 * are the suspend functions in app.login.coroutines; this class holds what they report to.
 */
class LoginViewModel internal constructor(
    val locationChecker: LocationChecker,
    internal val authRepository: AuthRepository,
    val userRepository: OrderSyncer,
    internal val accountRepository: ApiHolder,
    val workManager: WorkManager,
    val eventTrackingManager: EventTrackingManager
) : ViewModel() {

    internal val repository: AuthRepository
        get() = authRepository

    @JvmField
    val userManager: UserDataManager = UserDataManager

    /**
     * The country the terms were accepted for; sign-up sends its iso code.
     */
    @JvmField
    var selectedCountry: Country? = null

    var country: Country?
        get() = selectedCountry
        set(value) {
            selectedCountry = value
        }

    var email: String? = null

    val loginEmail: String?
        get() = email

    var loginType: UserType? = null

    val userType: UserType?
        get() = loginType

    /**
     * The provider the user picked ("Facebook", "Google", "Email"); while set, a third-party
     * login the backend does not know is retried as a sign-up.
     */
    var pendingLabel: String? = null

    var facebookLogin: FacebookLogin? = null

    var googleLogin: GoogleLogin? = null

    val loginResult = MutableLiveData<Event<LoginResult>>()

    val navigation = MutableLiveData<Any>()

    val navigationEvent = MutableLiveData<NavigationEvent>()

    val navigationChannel: LiveData<NavigationEvent>
        get() = navigationEvent

    val navigationEvents: LiveData<NavigationEvent>
        get() = navigationEvent

    val errorEvent = MutableLiveData<Event<Throwable>>()

    val errors = MutableLiveData<Event<LoginResult>>()

    val dialogEvent = MutableLiveData<Event<LoginError>>()

    val countries = MutableLiveData<ArrayList<Country>>()

    /**
     * The e-mail login's polling work, observed while the code screen waits for the link to be
     * opened.
     */
    val observerSource = workManager.getWorkInfosForUniqueWorkLiveData("UserPolling2")

    /**
     * The terms sheet is ready for input.
     */
    fun start() {
        loginResult.postValue(Event(LoginResult(FragmentState.IDLE)))
    }

    fun loadCountries() {
        countries.postValue(AppSettingsManager.instance.settings.getSortedCountries() ?: arrayListOf())
    }

    /**
     * E-mail goes to the e-mail screen; Facebook and Google first show the terms sheet, whose
     * continue button starts the provider's login.
     */
    fun loginWithProvider(label: String) {
        pendingLabel = label
        when (label) {
            "Facebook" -> {
                loginType = UserType.FACEBOOK_USER
                navigationEvent.postValue(NavigateToDialog(TermsBottomSheetFragment::class.java))
            }
            "Google" -> {
                loginType = UserType.GOOGLE_USER
                navigationEvent.postValue(NavigateToDialog(TermsBottomSheetFragment::class.java))
            }
            else -> {
                loginType = UserType.EMAIL_USER
                navigationEvent.postValue(LaunchIntentResult(EmailAccessActivity::class.java))
            }
        }
    }

    suspend fun thirdPartyLogin(token: String, type: UserType) {
        loginType = type
        thirdPartyComplete(token, type)
    }

    /**
     * The backend has no account for this provider token yet: the user accepted the terms, so
     * one is made.
     */
    suspend fun retryThirdPartyLogin(token: String) {
        pendingLabel = null
        thirdPartySignUp(token)
    }

    suspend fun signUpWithEmail() {
        emailSignUp()
    }

    /**
     * A login answer without tokens is not a login.
     */
    fun validateLoginResponse(response: LoginResponse?) {
        if (response?.accessToken == null) {
            throw LoginException(R.string.generic_err_undefined_error)
        }
    }

    /**
     * Stores the session the backend started: the tokens, and the user, their settings and the
     * app settings it sent along.
     */
    fun handleLoginResponse(response: LoginResponse) {
        validateLoginResponse(response)
        userManager.storeTokens(response.accessToken, response.refreshToken, response.accessTokenTtlSeconds)
        response.startupData?.let { startup ->
            startup.user?.let { userManager.user = it }
            startup.userSettings?.let { userManager.userSettings = it }
            startup.appSettings?.let { AppSettingsManager.instance.setSettings(it) }
        }
    }

    fun onLoginComplete(type: UserType, verificationMethod: String) {
        loginType = type
        onLoginSuccess(type, verificationMethod)
    }

    fun setLoginType(type: UserType, verificationMethod: String) {
        loginType = type
        onSignupSuccess(type, verificationMethod)
    }

    fun onLoginSuccess(type: UserType, verificationMethod: String) {
        trackLogin(type, verificationMethod)
        openMainScreen()
    }

    /**
     * A new account sees the onboarding slides first; they open the main screen when done or
     * skipped.
     */
    fun onSignupSuccess(type: UserType, verificationMethod: String) {
        AppSettings2.appsettings.edit().putBoolean("emailSignupOngoing", false).apply()
        trackLogin(type, verificationMethod)
        loginResult.postValue(Event(LoginResult(FragmentState.LOGIN_COMPLETED)))
        navigationEvent.postValue(LaunchIntentResult(OnboardingActivity::class.java, null, clearTask = true, newTask = true))
    }

    private fun trackLogin(type: UserType, verificationMethod: String) {
        val method = when (type) {
            UserType.FACEBOOK_USER -> "Facebook"
            UserType.GOOGLE_USER -> "Google"
            UserType.EMAIL_USER -> "Email"
        }
        eventTrackingManager.trackEventWithProperties(
            AnalyticsAction.CORE_LOGGED_IN,
            mapOf("Method" to method, "Verification_Method" to verificationMethod)
        )
    }

    private fun openMainScreen() {
        loginResult.postValue(Event(LoginResult(FragmentState.LOGIN_COMPLETED)))
        navigationEvent.postValue(
            LaunchIntentResult(MainActivity::class.java, null, forResult = false, requestPermission = true, clearTask = true, newTask = true)
        )
    }

    fun showError(messageRes: Int?) {
        loginResult.postValue(Event(LoginResult(FragmentState.OTHER_ERROR, messageRes)))
    }

    fun showThirdPartySignUpError(messageRes: Int?) {
        showError(messageRes)
    }

    /**
     * The e-mail sign-up screen closes on these (code 2), showing the message when there is one.
     */
    fun showEmailSignUpError(messageRes: Int?) {
        errors.postValue(Event(LoginResult(FragmentState.OTHER_ERROR, messageRes)))
    }

    /**
     * The backend sent a login link to [email]; the code screen waits for it.
     */
    fun startPolling(pollingId: String, email: String) {
        navigationEvent.postValue(codeScreen(pollingId, email))
    }

    /** Like [startPolling], for a sign-up: the terms screen it starts from follows [navigation]. */
    fun pollForEmailSignup(pollingId: String, email: String) {
        navigation.postValue(codeScreen(pollingId, email))
    }

    /** Keeps [email] and [pollingId], starts the polling work, and gives the code screen that follows it. */
    private fun codeScreen(pollingId: String, email: String): LaunchIntentResult {
        this.email = email
        AppSettings2.appsettings.edit().putString("currentPollingId", pollingId).apply()
        return LaunchIntentResult(EmailCodeAccessActivity::class.java, bundleOf("email" to email, "pollingId" to pollingId, "workId" to enqueuePolling(email, pollingId)))
    }

    /**
     * Polls in the background (unique work "UserPolling2", the name the logout, the deep link and
     * the code screen's way back cancel) until the mailed link is opened, also while the code
     * screen is gone; returns the work's id, whose state the code screen follows.
     */
    private fun enqueuePolling(email: String, pollingId: String): String {
        val request = OneTimeWorkRequestBuilder<AuthPolling>()
            .setInputData(workDataOf("email" to email, "pollingId" to pollingId))
            .addTag("UserPolling2")
            .build()
        workManager.enqueueUniqueWork("UserPolling2", ExistingWorkPolicy.REPLACE, request)
        return request.id.toString()
    }

    /**
     * The account is managed by a partner: its login page opens in the browser, and the deep
     * link it returns with finishes the login.
     */
    fun openPartnerLogin(partnerUrl: String, email: String) {
        this.email = email
        AppSettings2.appsettings.edit().putBoolean("partnerLoginOngoing", true).putString("partnerLoginEmail", email).apply()
        userManager.context?.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(partnerUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * The onboarding is over: the main screen opens.
     */
    fun completeOnboarding() {
        openMainScreen()
    }

    /**
     * Finishes a partner login from the link the partner's page returned with
     * (partnerlogin/<id>/<token>): the token is sent with the e-mail address the page was opened
     * for ([userId] only when none was kept); the login response is handled as any other, then
     * [onSuccess], or [onError] with the message to show.
     */
    fun authPartnerLoginCoroutine(
        token: String,
        userId: String,
        onSuccess: () -> Unit,
        onError: (Int) -> Unit
    ) {
        viewModelScope.launch {
            val email = AppSettings2.appsettings.getString("partnerLoginEmail", null) ?: userId
            authPartnerLogin(this@LoginViewModel, email, token, onSuccess, onError)
        }
    }

    /**
     * The user skipped the onboarding slides: as at their end, the main screen opens.
     */
    fun onOnboardingSkipped() {
        openMainScreen()
    }
}
