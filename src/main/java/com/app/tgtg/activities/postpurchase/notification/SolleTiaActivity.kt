/*
 * Shows the notification permission explanation after a purchase on the shared opt-in template.
 * onCreate reads the receipt id and destinations from the intent, attaches the binding and
 * registers the back handler. It also registers a runtime-permission launcher whose result goes to
 * PermissionResultHandler. It then fills in the text and image, wires both buttons, subscribes to
 * window insets and logs the screen view. The launcher is kept in a public field, where code
 * holding this activity can reach it.
 */
package com.app.tgtg.activities.postpurchase.notification

import app.postpurchase.windowInsetsStream
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.postpurchase.NotificationExplanationAccept as c0
import app.postpurchase.NotificationExplanationDecline as ButtonClickHandler
import com.app.tgtg.R
import app.postpurchase.MarginsConsumer as IndexedConsumer
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as PermissionRequestContract
import app.databinding.OptInTemplateBinding
import solletia.BaseSolleTiaActivity
import solletia.NegativeButtonMarginsSetter
import observers.ConsumerObserver
import app.postpurchase.NotificationPermissionResult as PermissionResultHandler
import app.listeners.ClickListenerAdapter

class SolleTiaActivity : BaseSolleTiaActivity() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>
    lateinit var binding: OptInTemplateBinding

    var destinations: ArrayList<String>? = null
    var receiptId: String? = null

    /**
     * Created lazily on first read and kept in the activity's ViewModelStore across configuration
     * changes.
     */
    val viewModel: SolleTiaViewModel by viewModels()

    val backPressCallback = object: OnBackPressedCallback(true) {
        // Unlike the email and phone handlers, this one writes no setting before finishing.
        override fun handleOnBackPressed() {
            finish()
            overridePendingTransition(
                R.anim.slide_in_from_left_to_right,
                R.anim.slide_out_from_left_to_right
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        receiptId = intent.getStringExtra("RECEIPT_ID")
        destinations = intent.getStringArrayListExtra("DESTINATIONS")

        binding = OptInTemplateBinding.inflate(layoutInflater)

        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(backPressCallback)

        // registerForActivityResult must run before the activity is started, which is why it sits
        // in onCreate. The RequestPermission contract takes a permission name string and yields a
        // Boolean grant result.
        notificationPermissionLauncher = registerForActivityResult(
            PermissionRequestContract(),
            PermissionResultHandler(5, this)
        )

        binding.titleText.text = getString(R.string.notification_explanation_title)
        binding.bodyText.text = getString(R.string.notification_explanation_description)

        binding.acceptButton.text = getString(R.string.notification_explanation_positive_button)
        binding.declineButton.text = getString(R.string.notification_explanation_negative_button)

        binding.logoImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.notifications_alarm_clock))

        binding.acceptButton.setOnClickListener(ClickListenerAdapter(c0(3, this)))

        binding.declineButton.setOnClickListener(ClickListenerAdapter(ButtonClickHandler(2, this)))

        val insets = windowInsetsStream()
        // The consumer is given this activity after binding has been assigned, so its views are
        // available to it.
        val observer = ConsumerObserver(IndexedConsumer(2, NegativeButtonMarginsSetter(this)))
        insets.subscribe(observer)
        addDisposable(observer)

        EventTrackingManager.trackEventWithProperties(
            AnalyticsAction.SCREEN_POST_PURCHASE_NOTIFICATION,
            null
        )
    }

    /**
     * Removal is needed because the callback was added without a lifecycle owner.
     */
    override fun onDestroy() {
        super.onDestroy()
        backPressCallback.remove()
    }

    /** The post-purchase screens still to show and the receipt they are for, under the names the shared consumers read. */
    val screens: ArrayList<String>? get() = destinations
    /**
     * Both getters read the fields on every call, so they reflect any later reassignment.
     */
    val screenData: String? get() = receiptId
}
