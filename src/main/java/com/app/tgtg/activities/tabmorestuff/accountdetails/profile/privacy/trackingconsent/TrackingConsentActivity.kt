/*
 * Shows the tracking consent screen and applies the user's choice: accept turns on everything,
 * skip keeps only the advertising choice from the switch, and back does the same as skip with
 * advertising off. onCreate fills the view model's consentState from AppSettings2. The accept,
 * skip and back paths then edit that same object through the view model setters and pass it to
 * initialiseAllTracking. initialiseAllTracking saves it and starts SDKs by comparing it with the
 * settings stored before. The info rows open TrackingConsentDetailActivity with a
 * TrackingConsentDetails parcel, and finishOrGoBack ends the screen differently in the startup
 * flow and from settings.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.app.tgtg.R
import com.google.firebase.analytics.FirebaseAnalytics
import app.gateway.RemoteConfigSetup
import consent.TrackingConsentDetails
import consent.TrackingConsentSection
import consent.CookiesDetails
import crash.CrashReporter
import app.databinding.TrackingConsentBinding
import kotlinx.coroutines.launch
import settings.AppSettings2
import app.data.local.UserDataManager
import app.util.setStatusBarColor

class TrackingConsentActivity : BaseActivity() {

    private lateinit var binding: TrackingConsentBinding
    /**
     * Its flags are read from the SavedStateHandle, and isFromAppStart decides every
     * startup-versus-settings branch in this class.
     */
    val viewModel: TrackingConsentViewModel by viewModels()

    /**
     * Registered in onCreate and removed in onDestroy. Outside the startup flow, finishOrGoBack
     * also ends up here through onBackPressed, and this is what closes the screen with the slide
     * animation.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!viewModel.isFromAppStart()) {
                // Outside the startup flow, back only closes the screen
                this@TrackingConsentActivity.finish()
                overridePendingTransition(
                    R.anim.slide_in_from_left_to_right,
                    R.anim.slide_out_from_left_to_right
                )
                return
            }

            val isOpted = false

            // In the startup flow, back saves the consent with advertising turned off
            viewModel.setOptedIn(isOpted)
            // Analytics is marked accepted on every path that saves consent, whatever the
            // advertising choice.
            viewModel.setAnalyticsAccepted()
            // With advertising just set to false, the opt-out timestamp gets the current time,
            // while the opt-in timestamp follows isOptedIn.
            viewModel.setOptInTimestamp()
            viewModel.setOptOutTimestamp()

            if (viewModel.isFromAppStart()) {
                viewModel.consentScreenAccepted()
            }

            initialiseAllTracking()

            // Only the back path logs this opt-in event; the accept and skip buttons do not log
            // it.
            EventTrackingManager.trackEventWithAttribute(
                AnalyticsAction.ACTION_TRACKING_OPTIN,
                "Opt_In",
                "Back"
            )

            finishOrGoBack()
            finish()
        }
    }

    // Saves the consent and starts the SDKs that were newly allowed
    fun initialiseAllTracking() {
        // Hands the edited consent to userRepository in a coroutine that is not awaited, so the
        // SDK checks below do not wait for it.
        launch {
            viewModel.userRepository.updateUserTrackingSettings(viewModel.consentState.value)
        }

        val consent = viewModel.consentState.value
        if (consent == null) {
            return
        }

        // Read before the write below, because every SDK decision compares these stored settings
        // with the new consent.
        val oldSettings = AppSettings2.getUserTrackingSettings()
        AppSettings2.setUserTrackingSettings(consent)

        // Example: stored isOptedIn false and new isOptedIn true starts remote config, crash
        // reporting, Firebase collection and Braze with the user's ids. The else branch runs only
        // when opt-in did not flip that way, and then only refreshes the Braze advertising id if
        // the advertising flag changed, such as true to false.
        if (!oldSettings.isOptedIn && consent.isOptedIn) {
            RemoteConfigSetup.fetchRemoteConfig()
            CrashReporter.getInstance().registerLifecycleCallbacks()
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)

            EventTrackingManager.initBraze(application)
            EventTrackingManager.registerLifecycleCallbacks(application)

            EventTrackingManager.trackBrazeExternalId(UserDataManager.getUser(), UserDataManager.getUserSettings())

            EventTrackingManager.setUserId2(UserDataManager.getUser())
        } else if (oldSettings.advertisingEnabled != consent.advertisingEnabled) {
            EventTrackingManager.setBrazeAdvertisingId()
        }

        // This check is independent of the branch above: AppsFlyer starts only when advertising
        // goes from false to true, and turning it off starts nothing here.
        if (!oldSettings.advertisingEnabled && consent.advertisingEnabled) {
            EventTrackingManager.initAppsFlyer(application)
        }
    }

    /**
     * The extra key Details must match the key TrackingConsentDetailActivity reads; that screen
     * closes with an error toast if it finds no parcel under it.
     */
    private fun openDetail(details: TrackingConsentDetails) {
        val intent = Intent(this, TrackingConsentDetailActivity::class.java)
        intent.putExtra("Details", details)
        startActivity(intent)
        overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    /**
     * In the startup flow the caller receives RESULT_OK; otherwise the back dispatcher runs
     * backPressedCallback, whose non-startup branch finishes the screen.
     */
    fun finishOrGoBack() {
        if (viewModel.isFromAppStart()) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this, R.layout.tracking_consent_view
        )
        binding.viewModel = viewModel
        // Needed so the layout's bindings to the view model's LiveData update with this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        setStatusBarColor(window, this, R.color.neutral_10)

        onBackPressedDispatcher.addCallback(backPressedCallback)

        // Filled in before markConsentShown because the view model setters use value?., so they
        // change nothing until a value is set.
        viewModel.consentState.value = AppSettings2.getUserTrackingSettings().realtimeObject()
        viewModel.markConsentShown()

        // Each info row opens the detail screen with a fixed list of string resources: a title, an
        // intro text and one section per provider.
        binding.consentAnalyticsOption.setOnClickListener {
            openDetail(
                TrackingConsentDetails(
                    R.string.profile_privacy_tracking_consent_details_analytics_title,
                    R.string.profile_privacy_tracking_consent_details_exemption,
                    listOf(
                        TrackingConsentSection(
                            R.string.profile_privacy_tracking_consent_details_adobe_title,
                            listOf(
                                R.string.profile_privacy_tracking_consent_details_adobe_privacy_policy,
                                R.string.profile_privacy_tracking_consent_details_adobe_address,
                            )
                        ),
                        TrackingConsentSection(
                            R.string.profile_privacy_tracking_consent_details_optimizely_title,
                            listOf(
                                R.string.profile_privacy_tracking_consent_details_optimizely_privacy_policy,
                                R.string.profile_privacy_tracking_consent_details_optimizely_address,
                            )
                        ),
                    )
                )
            )
        }

        // Analytics has no switch: tapping its row only swaps in a message, and every save path
        // marks analytics accepted anyway.
        binding.trackingConsentAnalyticsWrapper.setOnClickListener {
            binding.trackingConsentAnalyticsText.text =
                getString(R.string.profile_privacy_tracking_already_part_of_measured_group)
        }

        binding.consentCrashlyticsOption.setOnClickListener {
            openDetail(
                TrackingConsentDetails(
                    R.string.profile_privacy_tracking_consent_details_crashlytics_title,
                    R.string.profile_privacy_tracking_consent_details_exemption,
                    listOf(
                        TrackingConsentSection(
                            R.string.profile_privacy_tracking_consent_details_firebase_title,
                            listOf(
                                R.string.profile_privacy_tracking_consent_details_firebase_privacy_policy,
                                R.string.profile_privacy_tracking_consent_details_firebase_address,
                            )
                        ),
                    )
                )
            )
        }

        binding.personalizationOption.setOnClickListener {
            openDetail(
                TrackingConsentDetails(
                    R.string.profile_privacy_tracking_consent_details_advertising_title,
                    R.string.profile_privacy_tracking_consent_details_description,
                    listOf(
                        TrackingConsentSection(
                            R.string.profile_privacy_tracking_consent_details_braze_title,
                            listOf(
                                R.string.profile_privacy_tracking_consent_details_braze_privacy_policy,
                                R.string.profile_privacy_tracking_consent_details_braze_address,
                            )
                        ),
                        TrackingConsentSection(
                            R.string.profile_privacy_tracking_consent_details_appsflyer_title,
                            listOf(
                                R.string.profile_privacy_tracking_consent_details_appsflyer_privacy_policy,
                                R.string.profile_privacy_tracking_consent_details_appsflyer_contact,
                            )
                        ),
                        TrackingConsentSection(
                            R.string.profile_privacy_tracking_consent_details_facebook_title,
                            listOf(
                                R.string.profile_privacy_tracking_consent_details_facebook_privacy_policy,
                                R.string.profile_privacy_tracking_consent_details_facebook_certification,
                                R.string.profile_privacy_tracking_consent_details_facebook_address,
                            )
                        ),
                        TrackingConsentSection(
                            R.string.profile_privacy_tracking_consent_details_tradedoubler_title,
                            listOf(
                                R.string.profile_privacy_tracking_consent_details_tradedoubler_privacy_policy,
                                R.string.profile_privacy_tracking_consent_details_tradedoubler_contact,
                                R.string.profile_privacy_tracking_consent_details_tradedoubler_address,
                            )
                        ),
                    )
                )
            )
        }

        // The whole row toggles the advertising switch, which the skip button later reads as the
        // advertising choice.
        binding.trackingConsentPersonalizationWrapper.setOnClickListener {
            binding.trackingConsentAdvertising.isChecked =
                !binding.trackingConsentAdvertising.isChecked
        }

        binding.skipButton.setOnClickListener {
            // Skip keeps the switch's state, so a user who turned it on still gets advertising;
            // accept below sets it to true regardless.
            val advertising = binding.trackingConsentAdvertising.isChecked

            viewModel.setOptedIn(advertising)
            viewModel.setAnalyticsAccepted()

            // These run after setOptedIn because the opt-out timestamp depends on
            // advertisingEnabled. For example, with the switch on it is stored as 0.
            viewModel.setOptInTimestamp()
            viewModel.setOptOutTimestamp()

            if (viewModel.isFromAppStart()) {
                viewModel.consentScreenAccepted()
            }

            initialiseAllTracking()

            finishOrGoBack()
        }

        binding.acceptButton.setOnClickListener {
            viewModel.setOptedIn(true)
            viewModel.setAnalyticsAccepted()

            viewModel.setOptInTimestamp()
            viewModel.setOptOutTimestamp()

            // The accepted notice is sent only in the startup flow, matching consentScreenShown
            // below.
            if (viewModel.isFromAppStart()) {
                viewModel.consentScreenAccepted()
            }

            initialiseAllTracking()

            finishOrGoBack()
        }

        onViewsReady()

        // The shown notice is sent only from the startup flow, while the screen event below is
        // tracked on every onCreate, including recreation.
        if (viewModel.isFromAppStart()) {
            viewModel.consentScreenShown()
        }

        EventTrackingManager.trackEventWithProperties(AnalyticsAction.SCREEN_TRACKING_OPTIN, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }


    /** Opens a consent category as the cookie dialog describes it, each of its groups as one section. */
    fun openDetail(details: CookiesDetails) =
        openDetail(TrackingConsentDetails(details.title, details.header, details.groups.map { TrackingConsentSection(it.header, it.items) }))
}
