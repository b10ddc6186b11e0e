package com.app.tgtg.activities.login.optin

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import analytics.EventTrackingManager
import app.data.local.UserDataManager
import com.adyen.checkout.issuerlist.CaseDispatchObserver
import app.databinding.OptInTemplateBinding
import app.lottie.compositions.OptInContext
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsViewModel
import kotlinx.coroutines.launch
import settings.AppSettings2

/**
 * Asks the user to opt in to the newsletter ("OPT_IN_TYPE" "newsletter") or to push notifications
 * ("push"). With "OPT_IN_CONTEXT" [OptInContext.REOPTIN] the main screen asks again a user who
 * declined before; the answer is recorded per user so the prompt is not shown again. Accepting the
 * newsletter saves it on the account; accepting push asks for the notification permission (API 33+,
 * unless it was denied for good; else the in-app push alert asks) and turns the app's push opt-in
 * on. Declining or closing only closes the screen, sliding down.
 */
class OptInActivity : BaseActivity() {

    @JvmField
    var binding: OptInTemplateBinding? = null

    /** Shown again to a user who declined before (the main screen's re-opt-in). */
    @JvmField
    var reOptIn = false

    /** Closed without an answer. */
    @JvmField
    var skipped = false

    /** The user accepted push notifications here. */
    @JvmField
    var pushEnabled = false

    @JvmField
    var requestPermissionLauncher: ActivityResultLauncher<String>? = null

    private val viewModel: NotificationSettingsViewModel by viewModels()

    private var optInType = TYPE_NEWSLETTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        optInType = intent.getStringExtra("OPT_IN_TYPE") ?: TYPE_NEWSLETTER
        reOptIn = intent.getSerializableExtra("OPT_IN_CONTEXT") == OptInContext.REOPTIN

        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onPushAnswer(granted)
        }

        val binding = OptInTemplateBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        if (optInType == TYPE_PUSH) {
            binding.titleText.setText(R.string.order_card_push_alert_title)
            binding.bodyText.setText(R.string.order_card_push_alert_description)
            binding.acceptButton.setText(R.string.order_card_push_alert_positive_btn)
            binding.declineButton.setText(R.string.order_card_push_alert_negative_btn)
        } else {
            binding.titleText.setText(R.string.opt_in_newsletter_title)
            binding.bodyText.setText(R.string.opt_in_newsletter_description)
            binding.acceptButton.setText(R.string.opt_in_newsletter_btn_yes)
            binding.declineButton.setText(R.string.email_order_opt_in_btn_no)
        }

        binding.acceptButton.setOnClickListener { accept() }
        binding.declineButton.setOnClickListener { decline() }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                skipped = true
                decline()
            }
        })
    }

    private fun accept() {
        if (optInType == TYPE_PUSH) {
            // The system prompt (API 33+, unless denied for good), else the in-app push alert.
            CaseDispatchObserver(2, this).onChanged(true)
        } else {
            lifecycleScope.launch {
                // Records "<userId>_reOptInEmailSeen" and saves the choice on the account.
                viewModel.updateNewsletterOptIn(true)
                close()
            }
        }
    }

    private fun decline() {
        if (optInType == TYPE_PUSH) {
            markPushPromptSeen()
        } else {
            val userId = UserDataManager.getUser().userId
            AppSettings2.usersettings.edit().putBoolean("${userId}_reOptInEmailSeen", true).apply()
        }
        close()
    }

    /** The user's answer to push (the system prompt's, or the in-app push alert's yes). */
    fun onPushAnswer(enabled: Boolean) {
        pushEnabled = enabled
        markPushPromptSeen()
        if (enabled) {
            UserDataManager.getUser().setWantsPushNotifications(true)
            EventTrackingManager.setPushOptIn(true)
        }
        close()
    }

    private fun markPushPromptSeen() {
        if (reOptIn) {
            val userId = UserDataManager.getUser().userId
            AppSettings2.usersettings.edit().putBoolean("${userId}_reOptInPushSeen", true).apply()
        }
    }

    private fun close() {
        finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_out_from_top_to_bottom)
    }

    companion object {
        private const val TYPE_NEWSLETTER = "newsletter"
        private const val TYPE_PUSH = "push"

        /** Read by the screen's composition listener; kept for it. */
        @JvmField
        val DEFAULT_INDEX = 0

        /** Read by the screen's opt-in observer; kept for it. */
        @JvmField
        val initialState = 0
    }
}
