/*
 * Shows the email opt-in step after a purchase, using the shared opt-in template layout. onCreate
 * reads the receipt id and destination list from the intent, then inflates and attaches the
 * binding and registers the back handler. It fills in the title, body, button labels and image,
 * logs the screen view, wires both buttons and subscribes to window insets. The click handlers and
 * the insets consumer are each given this activity, so they can reach its public fields and
 * binding.
 */
package com.app.tgtg.activities.postpurchase.emailexplanation

import app.postpurchase.windowInsetsStream
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.postpurchase.EmailExplanationDecline as j_2
import androidx.core.content.ContextCompat
import com.app.tgtg.R
import app.databinding.OptInTemplateBinding
import app.postpurchase.EmailExplanationAccept as ViewClickHandler
import app.insets.BaseInsetsActivity
import app.postpurchase.MarginsConsumer as DispatchingConsumer
import observers.ConsumerObserver
import app.postpurchase.BindMarginsLambda
import settings.AppSettings2
import app.listeners.ClickListenerAdapter

class EmailExplanationActivity : BaseInsetsActivity() {

    lateinit var binding: OptInTemplateBinding

    /**
     * Both stay null when the launching intent lacks the matching extra.
     */
    var destinations: ArrayList<String>? = null
    var receiptId: String? = null

    /**
     * Enabled from construction, so it takes every back press while it is registered. It records
     * the email explanation as shown in AppSettings2 before finishing and sliding out.
     */
    val backPressCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            AppSettings2.setEmailExplanationShown(true)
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

        // Added without a lifecycle owner, so the dispatcher keeps this callback until it is
        // removed explicitly.
        onBackPressedDispatcher.addCallback(backPressCallback)

        binding.titleText.text = getString(R.string.email_order_opt_in_title)
        binding.bodyText.text = getString(R.string.email_order_opt_in_description)

        binding.acceptButton.text = getString(R.string.email_order_opt_in_btn_yes)
        binding.declineButton.text = getString(R.string.email_order_opt_in_btn_no)

        binding.logoImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.mail_opt_in))

        EventTrackingManager.trackEventWithProperties(
            AnalyticsAction.SCREEN_POST_PURCHASE_EMAIL,
            null
        )

        binding.acceptButton.setOnClickListener(ClickListenerAdapter(ViewClickHandler(4, this)))

        binding.declineButton.setOnClickListener(ClickListenerAdapter(j_2(6, this)))

        // binding is assigned before subscribing, so the consumer can find the views whenever
        // insets arrive.
        val insets = windowInsetsStream()
        val observer = ConsumerObserver(DispatchingConsumer(2, BindMarginsLambda(this)))
        insets.subscribe(observer)
        addDisposable(observer)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the owner-less addCallback in onCreate. Without this, the dispatcher would
        // hold the callback after the activity is destroyed.
        backPressCallback.remove()
    }
}
