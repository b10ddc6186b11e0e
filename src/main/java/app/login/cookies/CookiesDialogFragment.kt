/*
 * Shows the tracking-consent dialog, sized to 90% of the screen, and turns the user's choice into
 * saved consent and started tracking. On view creation it copies the stored consent into the view
 * model's consentState, which the layout edits through data binding. Confirming, by the confirm
 * button or the platform back gesture, sets the view model's opt-in fields and calls
 * initialiseAllTracking. That method compares the consent in AppSettings2 with the edited copy and
 * starts only the tracking that the change newly allows. The back callback must be registered in
 * onViewCreated and unregistered in onDestroy as the same instance.
 */
package app.login.cookies

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.core.os.BuildCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.data.local.UserDataManager
import app.databinding.CookiesDialogBinding
import app.checkout.ClickRouter
import app.gateway.RemoteConfigSetup
import app.observers.ViewClickListener
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import crashreporting.CrashReporter
import crashreporting.init
import javax.inject.Inject
import kotlinx.coroutines.launch
import settings.AppSettings2

/**
 * The host passes the callbacks in; confirmChoice and the skip button invoke acceptCallback before
 * dismissing.
 */
class CookiesDialogFragment(
    var acceptCallback: (() -> Unit)? = null,
    var declineCallback: (() -> Unit)? = null
) : BaseDialogFragment() {

    val viewModel: TrackingConsentViewModel by viewModels()
    private lateinit var binding: CookiesDialogBinding
    /**
     * Lazy so onViewCreated registers and onDestroy unregisters the same instance; a new instance
     * would stay registered.
     */
    private val backCallback by lazy { OnBackInvokedCallback { confirmChoice() } }

    @Inject
    lateinit var userDataManager: UserDataManager

    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CookiesDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onDestroy() {
        super.onDestroy()
        // The back-invoked dispatcher exists only from Android 13 (API 33), so older versions skip
        // this step.
        if (BuildCompat.isAtLeastT()) {
            dialog?.onBackInvokedDispatcher?.unregisterOnBackInvokedCallback(
                backCallback
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume; each call replaces the dialog's previous key listener.
        dialog?.setOnKeyListener(DialogKeyListener(this))
    }

    override fun onStart() {
        super.onStart()
        // Each side is 90% of the display, truncated by toInt: a 2400-pixel-tall display gives
        // 2160.
        val height = 0.9 * getDisplayMetrics(requireContext()).heightPixels
        val width = 0.9 * getDisplayMetrics(requireContext()).widthPixels
        dialog?.window?.setLayout(width.toInt(), height.toInt())
        // The window draws no colour of its own behind the layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            acceptAllBtn.setOnClickListener(ViewClickListener(1, this@CookiesDialogFragment))

            analyticsToggle.setOnClickListener(TrackingOptInClickListener(this@CookiesDialogFragment, this))

            editBtn.setOnClickListener(ActionClickListener(0, this@CookiesDialogFragment))

            confirmBtn.setOnClickListener { confirmChoice() }

            declineBtn.setOnClickListener(ClickRouter(1, this@CookiesDialogFragment))

            skipBtn.setOnClickListener {
                acceptCallback?.invoke()
                dismiss()
            }
        }
        // Tapping outside cannot close the dialog, so it closes only through a button or back.
        dialog?.setCanceledOnTouchOutside(false)

        binding.apply {
            // The binding reads consentState through this view model, and the lifecycle owner lets
            // its observable values refresh the views.
            this.viewModel = this@CookiesDialogFragment.viewModel
            lifecycleOwner = this@CookiesDialogFragment
        }
        // Edits go to a copy, so AppSettings2 keeps the previous consent until
        // initialiseAllTracking compares and replaces it.
        viewModel.consentState.value = AppSettings2.getConsent().copy()
        // Marked on every view creation; the app-start event fires only when the view model
        // reports an app-start launch.
        viewModel.markConsentShown()
        if (viewModel.isFromAppStart()) {
            viewModel.consentScreenShown()
        }
        // Overlay priority puts this callback ahead of callbacks registered at the default
        // priority.
        if (BuildCompat.isAtLeastT()) {
            dialog?.onBackInvokedDispatcher?.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                backCallback
            )

        }
        eventTrackingManager.trackEvent(AnalyticsAction.SCREEN_TRACKING_OPTIN)
    }

    /**
     * The view model setters run first because initialiseAllTracking reads consentState
     * afterwards. The event always carries "Back", whichever path called it.
     */
    fun confirmChoice() {
        viewModel.setOptedIn(false)
        viewModel.setAnalyticsAccepted()
        viewModel.setOptInTimestamp()
        viewModel.setOptOutTimestamp()
        if (viewModel.isFromAppStart()) {
            viewModel.consentScreenAccepted()
        }
        initialiseAllTracking()
        eventTrackingManager.trackEventWithAttribute(AnalyticsAction.ACTION_TRACKING_OPTIN, "Opt_In", "Back")
                acceptCallback?.invoke()
                dismiss()
    }

    /**
     * Reads the whole default display through the deprecated API, not the area left to the app.
     */
    private fun getDisplayMetrics(context: Context): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION") val display =
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        @Suppress("DEPRECATION") display.getMetrics(displayMetrics)
        return displayMetrics
    }

    // Saves the chosen consent and starts the tracking SDKs that it newly allows.
    fun initialiseAllTracking() {
        // The save runs in a coroutine, while AppSettings2 is updated at once below, without
        // waiting for it.
        lifecycleScope.launch {
            // Passes the current value, which may be null.
            viewModel.saveConsent(viewModel.consentState.value)
        }
        // With a null consentState the whole comparison is skipped and AppSettings2 keeps its
        // value.
        viewModel.consentState.value?.let { _consentState ->
            val oldState = AppSettings2.getConsent()
            AppSettings2.setConsent(_consentState)

        // Only a change from opted out to opted in starts these. Any other change in the
        // advertising flag only refreshes the advertising ID. For example, staying opted in while
        // advertising turns on from off takes the else branch.
        if (!oldState.optedIn && _consentState.optedIn) {

            RemoteConfigSetup.fetchRemoteConfig()
            CrashReporter.getInstance().init()

                FirebaseAnalytics.getInstance(requireContext()).setAnalyticsCollectionEnabled(true)
                    eventTrackingManager.initBraze(requireActivity().application)

                    eventTrackingManager.registerLifecycleCallbacks(requireActivity().application)

                    val user = userDataManager.getUser()
                    val userSettings = userDataManager.getUserSettings()
                    eventTrackingManager.trackBrazeExternalId(user, userSettings)
                    eventTrackingManager.setUserId2(userDataManager.getUser())
                } else if (oldState.advertisingEnabled != _consentState.advertisingEnabled) {
                    eventTrackingManager.setBrazeAdvertisingId()
                }

                // Independent of the branch above: turning on opt-in and advertising together runs
                // both blocks.
                if (!oldState.advertisingEnabled && _consentState.advertisingEnabled) {
                    eventTrackingManager.initAppsFlyer(requireActivity().application)
                }
            }

    }

    /** Saves the consent the dialog shows and starts the tracking it allows (the accept-all button). */
    fun saveConsent() = initialiseAllTracking()

    /** The callback run when the user accepts. */
    val onAccepted: (() -> Unit)?
        get() = acceptCallback

    /** Run when the dialog closes after accept-all; unset unless the host sets it. */
    var onClose: (() -> Unit)? = null

    /** The analytics the dialog reports the choice to. */
    val analytics: EventTrackingManager
        get() = eventTrackingManager
}

