/*
 * Shows the phone number explanation after a purchase on the shared opt-in template. onCreate
 * reads the receipt id and destinations, attaches the binding and registers the back handler. It
 * then sets the text and image and loads the message.json Lottie file with ResultListener
 * attached. Finally it plays the animation view, logs the phone-number screen event, wires both
 * buttons and subscribes to window insets. Leaving by back marks the explanation as shown in
 * AppSettings2 before finishing with a slide.
 */
package com.app.tgtg.activities.postpurchase.phoneexplanation

import app.postpurchase.windowInsetsStream
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import app.postpurchase.PhoneExplanationAccept as c0
import app.animation.PhoneExplanationMarginsLambda
import app.animation.ResultListener
import app.postpurchase.PhoneExplanationDecline as ButtonClickHandler
import com.app.tgtg.R
import app.postpurchase.MarginsConsumer as IndexedConsumer
import app.databinding.OptInTemplateBinding
import app.insets.BaseInsetsActivity
import app.lottie.LottieUtils
import observers.ConsumerObserver
import settings.AppSettings2
import app.listeners.ClickListenerAdapter

class PhoneExplanationActivity : BaseInsetsActivity() {

    lateinit var binding: OptInTemplateBinding

    /**
     * Null when the intent carries no such extra.
     */
    var destinations: ArrayList<String>? = null
    var receiptId: String? = null

    /**
     * Enabled from construction and active until it is removed in onDestroy.
     */
    val backPressCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            AppSettings2.setPhoneExplanationShown(true)
            finish()
            overridePendingTransition(
                R.anim.slide_in_from_left_to_right,
                R.anim.slide_out_from_left_to_right
            )
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        receiptId = intent.getStringExtra("RECEIPT_ID")
        destinations = intent.getStringArrayListExtra("DESTINATIONS")

        binding = OptInTemplateBinding.inflate(layoutInflater)

        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(backPressCallback)

        binding.titleText.text = getString(R.string.phone_explanation_title)
        binding.bodyText.text = getString(R.string.phone_explanation_description)

        binding.acceptButton.text = getString(R.string.phone_explanation_positive_button)
        binding.declineButton.text = getString(R.string.phone_explanation_negative_button)

        binding.logoImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.sms_speech_bubble))

        // The listener is cast to LottieListener<LottieComposition> so that addListener accepts it
        // as the composition listener.
        LottieUtils.load(this, "message.json")
            .addListener(ResultListener(this, 0) as LottieListener<LottieComposition>)

        binding.animationView.playAnimation()

        EventTrackingManager.trackEventWithProperties(
            AnalyticsAction.SCREEN_PHONE_NUMBER,
            null
        )

        binding.acceptButton.setOnClickListener(ClickListenerAdapter(c0(4, this)))

        binding.declineButton.setOnClickListener(ClickListenerAdapter(ButtonClickHandler(4, this)))

        val insets = windowInsetsStream()
        // The consumer is given this activity, whose binding is already assigned at this point.
        val observer = ConsumerObserver(IndexedConsumer(3, PhoneExplanationMarginsLambda(this)))
        insets.subscribe(observer)
        addDisposable(observer)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Needed because addCallback got no lifecycle owner. Otherwise the dispatcher keeps the
        // callback after destroy.
        backPressCallback.remove()
    }

    companion object {
        /** Read by the shared Lottie listener; it carries no state. */
        const val DEFAULT_CODE = 0
    }
}
