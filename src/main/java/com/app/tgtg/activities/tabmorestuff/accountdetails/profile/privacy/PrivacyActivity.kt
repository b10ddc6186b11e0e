/*
 * Shows the privacy menu screen and opens a separate confirmation screen for privacy requests.
 * onCreate inflates the binding, registers the back callback, and decides which rows are visible.
 * It then gives each row its own click handler built around this activity. openActionScreen in the
 * companion starts PrivacyActionActivity with an "ACTION" extra through this activity's
 * resultLauncher, and only an OK result is logged. The back callback is added without a lifecycle
 * owner, so onDestroy removes it.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity
import databinding.PrivacyBinding
import app.privacy.handlers.DeleteAccountClickHandler
import app.privacy.handlers.LicensesClickHandler
import handlers.PrivacyBaseActivity
import app.privacy.handlers.PrivacyPolicyClickHandler
import app.privacy.handlers.SendDataClickHandler
import app.privacy.handlers.TrackingConsentClickHandler
import app.data.local.UserDataManager
import timber.log.Timber
import app.util.finishActivity
import app.util.isOutsideUsOrCanada
import app.util.setStatusBarColor
import app.util.setOnSafeClickListener as setClickListener
import app.util.setVisible

class PrivacyActivity : PrivacyBaseActivity() {
    companion object {
        @JvmStatic
        fun openActionScreen(activity: PrivacyActivity, action: String?) {
            // The companion can reach the private resultLauncher, so any code holding a
            // PrivacyActivity can start the action screen through it. A null action is still put
            // as the "ACTION" extra, so the extra is present either way.
            Intent(activity, PrivacyActionActivity::class.java).apply intent@{
                putExtra("ACTION", action)
                activity.apply {
                    resultLauncher.launch(this@intent)
                    // The slide animation is overridden right after launching, so the action
                    // screen enters from the right.
                    overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                }
            }
        }
    }


    private lateinit var binding: PrivacyBinding

    /**
     * Registering in a field initializer runs during construction, before the activity is started,
     * which the Activity Result API requires. Results other than RESULT_OK are ignored.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            Timber.v("data $result")
        }
    }

    /**
     * Passing true creates the callback enabled, so every system back press goes to finishActivity
     * instead of the default handling.
     */
    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishActivity()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PrivacyBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setStatusBarColor(window, this, R.color.neutral_10)

        // No lifecycle owner is passed, so the dispatcher keeps this callback until onDestroy
        // removes it.
        onBackPressedDispatcher.addCallback(backCallback)

        binding.apply {
            toolbar.titleText.setText(R.string.more_stuff_menu_item_privacy)

            // Business accounts cannot be deleted from the app
            miDeleteAccount.setVisible(!UserDataManager.getUserSettings().isBusiness)
            // The tracking consent row is shown only when isOutsideUsOrCanada returns true.
            miTracking.isVisible = isOutsideUsOrCanada()

            miExportData setClickListener SendDataClickHandler(this@PrivacyActivity)

            miDeleteAccount setClickListener DeleteAccountClickHandler(this@PrivacyActivity)

            miPrivacyLink setClickListener PrivacyPolicyClickHandler(this@PrivacyActivity)

            miThirdParty setClickListener LicensesClickHandler(this@PrivacyActivity)

            miTracking setClickListener TrackingConsentClickHandler(this@PrivacyActivity)

            toolbar.backButton.setOnClickListener { finishActivity() }

        }
        setupInsets()
    }

    override fun onDestroy() {
        backCallback.remove()
        super.onDestroy()
    }
}
