/*
 * Shows a settings screen with two switches, one for push notifications and one for the
 * newsletter. onCreate inflates the layout by hand, builds the binding and hides the push row
 * unless a stored flag allows it. It also records in the view model the starting values that later
 * changes are compared against. Each onResume calls refreshSettings to sync both switches with the
 * system notification state and the stored user, and only then attaches the switch listeners.
 * Turning push on while the system has notifications disabled requests POST_NOTIFICATIONS, and the
 * result callback runs refreshSettings again.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsAction
import com.app.tgtg.R
import androidx.core.content.res.ResourcesCompat as ResourcesCompatHelper
import dagger.hilt.android.AndroidEntryPoint
import databinding.NotificationSettingsBinding
import app.databinding.ToolbarBinding2
import kotlinx.coroutines.launch
import notificationsettings.NotificationSettingsBase
import settings.AppSettings2
import app.util.finishActivity
import app.util.setStatusBarColor
import views.ViewFinder

@AndroidEntryPoint
class NotificationSettingsActivity : NotificationSettingsBase() {

    /**
     * Assigned in onCreate before anything reads it; touching it earlier throws because it is
     * lateinit.
     */
    lateinit var binding: NotificationSettingsBinding

    companion object {
        const val DEFAULT_CODE = 0
    }
    val viewModel: NotificationSettingsViewModel by viewModels()

    @JvmField var initialized = true

    /**
     * Registered in onCreate, since activity-result registration has to happen before the activity
     * is started; launched from the push switch listener set in onResume.
     */
    lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Enabled from creation and removed in onDestroy; back closes the screen through the same
     * helper the toolbar back button uses.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishActivity(this@NotificationSettingsActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and without attaching; the root becomes the content view further
        // down.
        val _root = layoutInflater.inflate(R.layout.notification_settings_view, null, false)
        // Reassigned before each lookup, so the exception message names the resource ID that was
        // missing.
        var _id: Int

        _id = R.id.newsletterSwitch
        // findOptionalView yields null for an absent view; the elvis throws at creation, so a
        // layout without any of these views fails at once rather than on first use.
        val newsletterSwitch = ViewFinder.findOptionalView(_root, _id) as Switch? ?: throw NullPointerException("Missing required view with ID: ${_root.resources.getResourceName(_id)}")

        _id = R.id.notificationsSwitch
        val notificationsSwitch = ViewFinder.findOptionalView(_root, _id) as Switch? ?: throw NullPointerException("Missing required view with ID: ${_root.resources.getResourceName(_id)}")

        _id = R.id.toolbar
        val toolbarView = ViewFinder.findOptionalView(_root, _id) ?: throw NullPointerException("Missing required view with ID: ${_root.resources.getResourceName(_id)}")
        // The toolbar is a nested layout, bound separately to reach its titleText and backButton.
        val toolbar = ToolbarBinding2.bind(toolbarView)

        _id = R.id.tvNewsletter
        val tvNewsletter = ViewFinder.findOptionalView(_root, _id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${_root.resources.getResourceName(_id)}")

        _id = R.id.tvPushNotifications
        val tvPushNotifications = ViewFinder.findOptionalView(_root, _id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${_root.resources.getResourceName(_id)}")

        _id = R.id.view4
        val separator1 = ViewFinder.findOptionalView(_root, _id) ?: throw NullPointerException("Missing required view with ID: ${_root.resources.getResourceName(_id)}")

        _id = R.id.view5
        val separator2 = ViewFinder.findOptionalView(_root, _id) ?: throw NullPointerException("Missing required view with ID: ${_root.resources.getResourceName(_id)}")

        // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
        // otherwise.
        binding = NotificationSettingsBinding(
            rootLayout = _root as ConstraintLayout,
            newsletterSwitch = newsletterSwitch,
            notificationsSwitch = notificationsSwitch,
            toolbar = toolbar,
            tvPushNotifications = tvPushNotifications,
            separator1 = separator1,
            separator2 = separator2
        )
        setContentView(_root)
        setStatusBarColor(window, this, R.color.neutral_10)

        onBackPressedDispatcher.addCallback(backCallback)

        val gilroyTf = ResourcesCompatHelper.getFont(this, R.font.gilroy_black)
        binding.newsletterSwitch.typeface = gilroyTf
        binding.notificationsSwitch.typeface = gilroyTf

        // Defaults to false when the key was never written, so the push row stays hidden unless
        // the flag was stored as true.
        if (!AppSettings2.appsettings.getBoolean("_googlePlayAvailable", false)) {
            binding.tvPushNotifications.visibility = View.GONE
            binding.notificationsSwitch.visibility = View.GONE
        } else {
            binding.tvPushNotifications.visibility = View.VISIBLE
            binding.notificationsSwitch.visibility = View.VISIBLE
        }

        // These starting values let refreshSettings and updateNewsletterOptIn tell a real change
        // from an unchanged one.
        viewModel.pushEnabled = viewModel.arePushNotificationsEnabled(this@NotificationSettingsActivity)
        viewModel.newsletterOptIn = viewModel.userStore.getUser().wantsNewsletter()

        applyToolbarInsets()

        // The granted flag is ignored; refreshSettings rereads the system state instead. If the
        // user denies, notifications stay disabled and the push switch is set back to unchecked.
        notificationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { _: Boolean ->
            initialized = true
            refreshSettings()
        }
    }

    override fun onDestroy() {
        backCallback.remove()
        super.onDestroy()
    }

    private fun refreshSettings() {
        binding.toolbar.titleText.setText(R.string.notification_settings_toolbar_title)

        val currentPushEnabled = viewModel.arePushNotificationsEnabled(this@NotificationSettingsActivity)
        // Catches changes made outside this screen. Example: the start value is false, the user
        // enables notifications in system settings and returns. On resume true differs from false,
        // so the start value becomes true and one "Opt-In" event is tracked. The next resume finds
        // them equal and tracks nothing.
        if (viewModel.pushEnabled != currentPushEnabled) {
            viewModel.pushEnabled = viewModel.arePushNotificationsEnabled(this@NotificationSettingsActivity)
            viewModel.analytics.trackEventWithAttribute(AnalyticsAction.ACTION_CHANGE_PUSH_OPTIN, "Answer", if (viewModel.arePushNotificationsEnabled(this@NotificationSettingsActivity)) "Opt-In" else "Opt_Out")
        }

        // Listeners attached by an earlier onResume are still set, so a change here runs them too.
        // The push listener then sees notifications enabled, or an unchecked switch, and launches
        // nothing.
        binding.notificationsSwitch.isChecked = viewModel.arePushNotificationsEnabled(this@NotificationSettingsActivity)

        binding.newsletterSwitch.isChecked = viewModel.userStore.getUser().wantsNewsletter()

        viewModel.setDataDogPushOptIn(baseContext)
    }

    override fun onResume() {
        super.onResume()
        // On the first resume this runs before any listener exists, so setting the switches here
        // sends no updates.
        refreshSettings()

        binding.toolbar.backButton.setOnClickListener { finishActivity(this@NotificationSettingsActivity) }

        // Each call replaces the previous listener, so repeated resumes do not stack listeners.
        // The coroutine belongs to lifecycleScope and is cancelled when the activity is destroyed.
        binding.newsletterSwitch.setOnCheckedChangeListener { _, isChecked ->
            lifecycleScope.launch {
                viewModel.updateNewsletterOptIn(isChecked)
            }
        }

        binding.notificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !viewModel.arePushNotificationsEnabled(this@NotificationSettingsActivity)) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}
