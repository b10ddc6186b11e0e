/*
 * Bundles many small deferred UI tasks into one Runnable. The caller picks a branch with the
 * integer actionType and passes the object that branch works on as target, which each branch casts
 * to the type it needs. No state is kept beyond those two constructor values, so each run does
 * just the work of one branch. A target of the wrong type for its code fails with
 * ClassCastException when run. Any code not listed, including negative ones, falls to the last
 * branch, which expects a service bind request. Branches that touch views need to run on the UI
 * thread.
 */
package app.actions

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import com.adyen.checkout.components.base.BasePaymentComponent
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.postpurchase.success.donation.DonationSuccessActivity
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import app.animation.AnimationFragment
import app.browse.BrowseFragment
import app.checkout.CheckoutFragment2
import app.checkout.EmbeddedPaymentFragment
import app.main.HideViewRunnable
import app.model.UiAction
import app.onboarding.OnboardingFragment
import app.order.card.OrderRatingCard
import app.ui.AlertDialogBuilder
import app.ui.UserFeedbackBottomSheet
import app.util.AnimatorCallbacks
import app.util.DampedOscillationInterpolator

/**
 * Runs one of several posted actions, selected by [actionType], on [target].
 */
class ActionRunnable(
    val actionType: Int,
    val target: Any,
) : Runnable {
    override fun run() {
        when (actionType) {
            0 -> ContextTasks.runWith(target as Context)
            1 -> {
                val activity = target as Activity
                // A finishing activity is left alone and is not recreated. ActivityCompat
                // recreates directly from API 28 on and relaunches through the activity thread
                // below that, falling back to a plain recreate.
                if (!activity.isFinishing) {
                    ActivityCompat.recreate(activity)
                }
            }
            2 -> {
                target as u1.a0_2
                throw NullPointerException()
            }
            3 -> BasePaymentComponent.b(target as BasePaymentComponent<*, *, *, *>)
            4 -> {
                val fragment = target as CheckoutFragment2
                // Nothing happens when the host activity is finishing, so no dialog is attached to
                // a window that is going away; requireActivity also throws if the fragment is no
                // longer attached.
                if (!fragment.requireActivity().isFinishing) {
                    // loadingDialog may be null, and then hiding is skipped; checkout is dismissed
                    // before the alert is built, so the popup shows after checkout has closed.
                    fragment.loadingDialog?.hide()
                    fragment.dismissCheckout(false)
                    val dialog = AlertDialogBuilder(fragment.requireActivity())
                    dialog.setTitle(R.string.missing_provider_popup_title)
                    dialog.setMessage(R.string.missing_provider_popup_description)
                    dialog.setPositiveButton(android.R.string.ok)
                    dialog.cancelable = true
                    dialog.parentView = fragment.requireView()
                    dialog.show()
                }
            }
            5 -> (target as ItemViewViewModel).trackScreen()
            6 -> {
                val view = target as View
                // Fades the view out while it slides 40 pixels up over 400 ms; the 3000 ms start
                // delay means the effect ends 3.4 s after start, when HideViewRunnable runs with
                // code 1.
                val animator = view.animate()
                animator.setDuration(400L)
                animator.alpha(0.0f)
                animator.translationY(-40.0f)
                animator.setStartDelay(3000L)
                animator.withEndAction(HideViewRunnable(view, 1))
                animator.start()
            }
            7 -> (target as BrowseFragment).refreshCurrentFragment()
            8 -> OnboardingFragment.handleAction(target as OnboardingFragment, UiAction.Pending)
            9 -> {
                val activity = target as ManufacturerItemDetailsActivity
                // findFragmentByTag returns null when no fragment has that tag, and the safe cast
                // keeps that null, so payment is only dismissed when the fragment is present.
                val fragment = activity.supportFragmentManager
                    .findFragmentByTag("EmbeddedPaymentFragment") as EmbeddedPaymentFragment?
                if (fragment != null) {
                    fragment.dismissPayment()
                }
            }
            10 -> {
                val fragment = target as AnimationFragment
                // binding!! throws NullPointerException if the fragment's binding is null at this
                // moment.
                fragment.binding!!.animationView.playAnimation()
            }
            11 -> {
                val activity = target as OrderActivity
                // Fades the dim view to fully transparent over 150 ms; onEnd is set before the
                // listener is attached and the animator started, so the handler is in place when
                // it finishes.
                val animator = (activity.findCachedViewById(R.id.dimView) as ImageView).animate().alpha(0.0f)
                    .setDuration(150L)
                val callbacks = AnimatorCallbacks(null, 15)
                callbacks.onEnd = androidx.fragment.app.b0_2(3, activity)
                animator.setListener(callbacks).start()
            }
            12 -> {
                val card = target as OrderRatingCard
                // Handler() without an argument uses the calling thread's looper, so this must run
                // on a looper thread; the posted task runs 500 ms later, after scrollToTop has
                // already been called.
                Handler().postDelayed(androidx.activity.k_2(7, card), 500L)
                card.scrollToTop()
            }
            13 -> {
                val activity = target as DonationSuccessActivity
                (activity.findCachedViewById(R.id.animation) as LottieAnimationView).playAnimation()
            }
            14 -> {
                val activity = target as PurchaseSuccessActivity
                activity.bindingManufacturer.animationView.playAnimation()
                val binding = activity.bindingManufacturer
                // ViewPropertyAnimator starts on its own, so this 200 ms fade to full opacity
                // needs no start call.
                binding.imageView.animate().alpha(1.0f).setDuration(200L)
                // Scales x from 0.6 to 1 and y from 0.25 to 1, with the pivot relative to the view
                // itself at half its width and its bottom edge, so the image grows upward from its
                // base; fillAfter keeps the final size.
                val growAnimation: Animation = ScaleAnimation(0.6f, 1.0f, 0.25f, 1.0f, 1, 0.5f, 1, 1.0f)
                growAnimation.duration = 800L
                growAnimation.interpolator = DampedOscillationInterpolator()
                growAnimation.fillAfter = true
                binding.imageView.startAnimation(growAnimation)
                // After a 2500 ms offset the container squashes to 80% of its height over 300 ms,
                // ending at 2800 ms without fillAfter; the release animation runs from that same
                // 0.8 back to 1 with an overshoot and is handed to the task posted at 2800 ms.
                val squashAnimation: Animation = ScaleAnimation(1.0f, 1.0f, 1.0f, 0.8f, 1, 0.5f, 1, 1.0f)
                squashAnimation.duration = 300L
                squashAnimation.startOffset = 2500L
                squashAnimation.interpolator = LinearInterpolator()
                binding.containerView.startAnimation(squashAnimation)
                val releaseAnimation: Animation = ScaleAnimation(1.0f, 1.0f, 0.8f, 1.0f, 1, 0.5f, 1, 1.0f)
                releaseAnimation.duration = 300L
                releaseAnimation.interpolator = OvershootInterpolator()
                Handler(Looper.getMainLooper()).postDelayed(a0.t_2(binding, 1, releaseAnimation), 2800L)
            }
            15 -> {
                val activity = target as AddVoucherActivity
                (activity.binding.textField as EditText).requestFocus()
                // Focus is requested first because showSoftInput expects the focused view; flag 1
                // is SHOW_IMPLICIT.
                val manager = activity.getSystemService("input_method") as InputMethodManager
                manager.showSoftInput(activity.binding.textField as EditText, 1)
            }
            16 -> (target as UserFeedbackBottomSheet).show()
            17 -> qb.r_2.f(target as qb.r_2)
            18 -> {
                val delegate = target as yf.i_2
                val isPopupShowing = delegate.e.isPopupShowing
                delegate.t(isPopupShowing)
                delegate.j = isPopupShowing
            }
            else -> {
                // The catch-all branch logs a warning naming the intent's action, then finishes
                // the bind request.
                val request = target as com.google.firebase.messaging.WithinAppServiceConnection.BindRequest
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + request.intent.action + " Releasing WakeLock."
                )
                request.finish()
            }
        }
    }
}
