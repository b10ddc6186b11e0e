/*
 * Shows a donation item's logo, name and description, then drives payment through checkout dialog
 * fragments. The item comes from the intent, either as a parceled extra or fetched by id. Without
 * one, the screen shows an error and closes. Results from the Braintree listeners (Google Pay,
 * Venmo, 3-D Secure), from activity results with request code 1245 and from new intents go to the
 * CheckoutFragment tagged "EmbeddedPaymentFragment", when one is attached. ItemCallback
 * notifications open fresh checkout dialogs under the tag "CHECKOUT". onCreate must set
 * viewModel.donation before any view reads it. The bottom bar slides in after its first layout.
 */
package com.app.tgtg.activities.donations

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import app.checkout2.ItemCallback
import app.checkout.CheckoutFragment
import app.checkout.CheckoutFragmentFactory
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.braintreepayments.api.GooglePayListener
import com.braintreepayments.api.PaymentMethodNonce
import com.braintreepayments.api.ThreeDSecureListener
import com.braintreepayments.api.ThreeDSecureResult
import com.braintreepayments.api.VenmoAccountNonce
import com.braintreepayments.api.VenmoListener
import app.donations.HiltBaseActivity
import app.donations.ItemViewModel
import app.donations.fetchItem
import app.insets.BaseInsetsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import settings.AppSettings2
import ui.PaymentResultDialog
import app.ui.WaitForThirdPartyDialog
import app.util.MainNavigator
import app.util.AnimationCallbacks as SimpleAnimationListener
import app.util.addBottomMargin
import app.util.loadCircleImage
import app.util.setOnSafeClickListener as onClick
import app.util.setMargins

class DonationActivity : HiltBaseActivity(), PaymentResultDialog.Listener, WaitForThirdPartyDialog.CancelCallback, ItemCallback, GooglePayListener, VenmoListener, ThreeDSecureListener {

    val viewModel: ItemViewModel by viewModels()

    /**
     * Enabled from the start and removed in onDestroy. If this activity is the task root,
     * finishing would leave the app, so it relaunches main navigation at the discover destination
     * with the task cleared. The slide transition is applied in both branches.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!isTaskRoot) {
                finish()
            } else {
                MainNavigator(this@DonationActivity, clearTask = true).apply {
                    setDestination(MainNavigator.Destination.DISCOVER)
                }.launch()
            }
            overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        }
    }

    override fun onThreeDSecureFailure(error: Exception) {
        // findFragmentByTag returns null when no embedded payment dialog is attached, and the safe
        // call then drops the error.
        val checkoutFragment = this.supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?
        checkoutFragment?.onThreeDSecureResult(error = error)
    }

    /**
     * These dialogs use the tag "CHECKOUT", not "EmbeddedPaymentFragment", so the listener
     * forwarding in this class never reaches them.
     */
    override fun notifySelected(item: Item, orderId: String) {
        CheckoutFragmentFactory.newNoProviderInstance(item, orderId, "adyencheckout://com.app.tgtg.donation")
            .show(this.supportFragmentManager, "CHECKOUT")
    }

    override fun onGooglePaySuccess(paymentMethodNonce: PaymentMethodNonce) {
        val checkoutFragment = this.supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?
        checkoutFragment?.onGooglePayResult(nonce = paymentMethodNonce)
    }

    override fun notifyUpdated(item: Item, orderId: String, newSelection: Boolean) {
        CheckoutFragmentFactory.newCancelInstance(item, orderId, "adyencheckout://com.app.tgtg.donation", newSelection)
            .show(this.supportFragmentManager, "CHECKOUT")
    }

    override fun notifyDismissed(item: Item, orderId: String) {
        CheckoutFragmentFactory.newUserAbortedInstance(item, orderId, "adyencheckout://com.app.tgtg.donation")
            .show(this.supportFragmentManager, "CHECKOUT")
    }

    override fun onCancelOrder(orderId: String) {
        // The finish runs 500 ms later on the looper of the calling thread, so the screen stays up
        // briefly after the cancel.
        Handler().postDelayed({ finish() }, 500)
    }

    override fun onVenmoFailure(error: Exception) {
        val checkoutFragment = this.supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?
        checkoutFragment?.onVenmoResult(error = error)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1245 is forwarded. Every other result is ignored after super has
        // handled it.
        when (requestCode) {
            1245 -> {
                val checkoutFragment = this.supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?
                checkoutFragment?.onRedirectResult(resultCode, data)
            }
            else -> { /*no op*/
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.donation_view)

        this.onBackPressedDispatcher.addCallback(backPressedCallback)

        // A parceled item takes precedence over an itemId when both extras are present.
        if (this.intent.hasExtra("donation")) {
            this.viewModel.donation = this.intent.getParcelableExtra<Item>("donation") as Item
        } else if (this.intent.hasExtra("itemId")) {
            val itemId = this.intent.getStringExtra("itemId")!!
            try {
                // runBlocking keeps this thread waiting until fetchItem returns on the IO
                // dispatcher. Any exception shows the toast and ends onCreate early, so no view
                // code below reads an unset donation.
                val newItem = runBlocking(Dispatchers.IO) { fetchItem(itemId) }

                this.viewModel.donation = newItem
            } catch (e: Exception) {
                Toast.makeText(
                    this,
                    R.string.generic_err_undefined_error,
                    Toast.LENGTH_SHORT
                ).show()
                finishAfterTransition()
                return
            }

        } else {
            Toast.makeText(
                this,
                R.string.generic_err_undefined_error,
                Toast.LENGTH_SHORT
            ).show()
            finishAfterTransition()
            return
        }

        // Defaults to false, so the stored payment flow reopens only when the caller asks for it.
        val resumePaymentFlow = this.intent.getBooleanExtra("resumePaymentFlow", false)

        with(this.findViewById<ImageButton>(R.id.ibBack)) {
            this.onClick { onBackPressedDispatcher.onBackPressed() }
        }

        with(this.findViewById<Button>(R.id.btnPositive)) {
            this.onClick {
                // Each tap creates a new filler checkout dialog for the current donation under the
                // "CHECKOUT" tag.
                CheckoutFragmentFactory.newFillerInstance(
                    viewModel.donation,
                    "donation",
                    "adyencheckout://com.app.tgtg.donation",
                    null
                ).show(supportFragmentManager, "CHECKOUT")
            }
        }

        // On recreation the fragment manager restores an already attached payment dialog, so the
        // null check stops a second copy from opening.
        if (resumePaymentFlow && savedInstanceState == null) {
            // The stored payment type, item, order and detail values rebuild the embedded dialog
            // under the tag the forwarding methods look up.
            val result = AppSettings2.getPaymentInfoFromStorage()
            CheckoutFragment.newInstance(
                result.paymentType,
                result.itemId,
                result.orderId,
                result.details,
                result.bundleDetails,
                errorMessage = ""
            ).show(supportFragmentManager, "EmbeddedPaymentFragment")
        }
        this.findViewById<ImageView>(R.id.donationLogo).apply {
            // Runs only after one of the branches above set the donation, because each failure
            // path returns first.
            loadCircleImage(this@DonationActivity, this@DonationActivity.viewModel.donation.information.logoPicture.currentUrl, this)
        }
        this.findViewById<TextView>(R.id.donationTitle).apply {
            // The non-null assertion throws if the store has no name and branch value.
            text = this@DonationActivity.viewModel.donation.store.storeNameAndBranch!!
        }
        this.findViewById<TextView>(R.id.localDescription).apply {
            text = this@DonationActivity.viewModel.donation.information.description!!
        }
        with(this.findViewById<LinearLayout>(R.id.bottomNav)) {
            // The listener removes itself on its first call, so the slide-in animation is set up
            // only once.
            viewTreeObserver.addOnGlobalLayoutListener(BottomNavLayoutListener(this, this@DonationActivity))
        }
        val marginsObservable = requireMarginEmitter()
        // The top inset is applied as top margin to the back button container and the end title.
        // The bottom inset is added to the positive button's bottom margin.
        val onMarginsChanged: (BaseInsetsActivity.Margins) -> Unit = { margins ->
            this.findViewById<LinearLayout>(R.id.ibBackContainer).apply {
                this.setMargins(top = margins.topOffset)
            }
            this.findViewById<TextView>(R.id.titleEnd).apply {
                this.setMargins(top = margins.topOffset)
            }
            this.findViewById<Button>(R.id.btnPositive).apply {
                this.addBottomMargin(margins.bottomOffset)
            }
        }

        val marginsSubscription = marginsObservable.subscribe(onMarginsChanged)
        // The subscription is handed to addDisposable rather than kept in a field.
        addDisposable(marginsSubscription)
        EventTrackingManager.trackEventWithProperties(AnalyticsAction.SCREEN_DONATION, null)
    }

    override fun onDestroy() {
        // Detaches the callback from the dispatcher before the activity is torn down.
        backPressedCallback.remove()
        super.onDestroy()
    }

    /**
     * Redirect returns that arrive as a new intent go to the payment dialog's redirect component.
     * Both the fragment and the component may be null, and then nothing happens.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent != null) {
            val checkoutFragment = this.supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?
            checkoutFragment?.redirectComponent?.handleIntent(intent)
        }
    }

    override fun onThreeDSecureSuccess(threeDSecureResult: ThreeDSecureResult) {
        val checkoutFragment = this.supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?
        checkoutFragment?.onThreeDSecureResult(nonce = threeDSecureResult)
    }

    override fun onVenmoSuccess(venmoAccountNonce: VenmoAccountNonce) {
        val checkoutFragment = this.supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?
        checkoutFragment?.onVenmoResult(venmoAccountNonce = venmoAccountNonce)
    }

    override fun closeEmbeddedPayment() {
        val checkoutFragment = this.supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?
        checkoutFragment?.dismiss()
    }

    override fun onGooglePayFailure(error: Exception) {
        val checkoutFragment = this.supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as CheckoutFragment?
        checkoutFragment?.onGooglePayResult(error = error)
    }

    // Slides the bottom navigation in once its height is known.
    private class BottomNavLayoutListener(
        private val layout: LinearLayout,
        private val activity: DonationActivity
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Runs on the first global layout, when bottomNav has a measured height to base the start
         * offset on.
         */
        override fun onGlobalLayout() {
            layout.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // The bar starts below its place by one and a half times its own height and slides up
            // to zero. For example, a height of 120 px gives a start offset of 180 px.
            val animation = TranslateAnimation(
                0f, 0f,
                (
                    activity.findViewById<LinearLayout>(R.id.bottomNav).run {
                        height * 1.5
                    }
                    ).toFloat(), 0f
            ).apply {
                // The slide lasts 500 ms and begins after the further 500 ms delay below, so it
                // ends about a second after the first layout.
                duration = 500
                // The two actions make the inner bottomNavLayout and the bottomNavShadow view
                // visible, one view each.
                setAnimationListener(SimpleAnimationListener(ShowBottomNavAction(activity), ShowBottomNavShadowAction(activity)))
            }

            // The runnable holds the activity and the animation and fires 500 ms later on the
            // looper of the calling thread.
            Handler().postDelayed(
                StartBottomNavAnimation(activity, animation),
                500
            )
        }
    }

    /**
     * Takes the animation as a function argument but ignores it and only reveals the layout.
     */
    private class ShowBottomNavAction(
        private val activity: DonationActivity
    ) : (Animation) -> Unit {
        override fun invoke(animation: Animation) {
            activity.findViewById<LinearLayout>(R.id.bottomNavLayout).visibility = View.VISIBLE
        }
    }

    /**
     * Keeps the activity in a separate property rather than a constructor val, and works the same
     * way as the action above.
     */
    private class ShowBottomNavShadowAction(activity: DonationActivity) : (Animation) -> Unit {
        private val activity = activity

        override fun invoke(animation: Animation) {
            activity.findViewById<ImageView>(R.id.bottomNavShadow).visibility = View.VISIBLE
        }
    }

    private class StartBottomNavAnimation(
        private val activity: DonationActivity,
        private val animation: TranslateAnimation
    ) : Runnable {
        /**
         * Looks up bottomNav by id again when it runs instead of holding the view passed to the
         * layout listener.
         */
        override fun run() {
            activity.findViewById<LinearLayout>(R.id.bottomNav).startAnimation(animation)
        }
    }

    companion object {
        /** Read by app.donations.ActivityResultConsumer's case for this screen. */
        const val CLASS_MARKER = 0
    }
}
