/*
 * A single Consumer whose kind selects one of several unrelated callbacks. Each branch casts
 * owner, extra and the accepted value to the types it expects, so a kind paired with the wrong
 * objects fails with a ClassCastException. Kind 0 receives Google Pay availability for
 * CheckoutFragment2 and chooses between Google Pay, a preferred non-card method and the default
 * buy row. Kinds 1 to 4 run when an animation ends and reveal status, order-code or email-prompt
 * content. Kind 5 validates the voucher field before continuing, and any other kind finishes the
 * rating sheet.
 */
package app.checkout;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.GooglePayContainerBinding;

import com.app.tgtg.R;
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel;
import com.app.tgtg.activities.orderview.OrderActivity;
import com.app.tgtg.activities.orderview.OrderRedeemer;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherActivity;
import com.app.tgtg.customview.PreferredBuyButton;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.PaymentType;

import app.databinding.CheckoutBinding;
import app.databinding.GenericInputBinding;
import app.order.card.ActionConsumer;
import app.order.card.OrderStatusView;
import app.orderstatus.OrderStatusCardView;
import app.orderview.BigOrderIdFiller;
import app.orderview.OrderFadeOutAction;
import app.orderview.OrderSheetLayoutListener;
import app.postpurchase.email.EmailPromptView;
import app.ui.LayoutReadyListener;
import app.ui.RatingBottomSheet;
import app.util.AnimatorCallbacks;
import app.util.ViewUtilsKt;
import app.voucher.ContinueClickedCoroutine;
import analytics.AnalyticsAction;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import app.actions.HttpErrors;
import kotlin.jvm.functions.Function0;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Iterator;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.core.util.Consumer;

public final class MultiActionConsumer implements Consumer {
    /**
     * Selects the branch in accept and fixes what owner and extra must be; for example, kind 0
     * expects a CheckoutFragment2 and a String.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;

    public MultiActionConsumer(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.extra = obj2;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        // Reused by kind 0 for two different views, first the Google Pay container root and then
        // googlePayView, since each path needs only one.
        View paymentView = null;
        PaymentMethods paymentMethods;
        PreferredButtonViews prefButton;
        switch (i) {
            case 0:
                CheckoutFragment2 fragment2 = (CheckoutFragment2) this.owner;
                String stringNoNumber2 = (String) this.extra;
                Boolean bool = (Boolean) obj;
                int i2 = CheckoutFragment2.NO_REQUEST;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter(stringNoNumber2, "$stringNoNumber");
                Intrinsics.checkNotNullExpressionValue(bool, "available");
                // When Google Pay is available, googlePayView is hidden (GONE, 8) and the Google
                // Pay container is shown (VISIBLE, 0) instead.
                if (bool.booleanValue()) {
                    fragment2.setPaymentOtherVisible(true);
                    fragment2.setRowVisible(false);
                    // The binding is null once the fragment's view is gone, so every access is
                    // null-checked and skipped rather than throwing.
                    CheckoutBinding checkoutBinding = fragment2._binding;
                    View googlePayView = checkoutBinding != null ? checkoutBinding.googlePayView : null;
                    if (googlePayView != null) {
                        googlePayView.setVisibility(8);
                    }
                    CheckoutBinding checkoutBinding2 = fragment2._binding;
                    if (checkoutBinding2 != null) {
                        GooglePayContainerBinding googlePayContainer = checkoutBinding2.googlePayContainer;
                        if (googlePayContainer != null) {
                            paymentView = (RelativeLayout) googlePayContainer.root;
                        }
                    }
                    if (paymentView != null) {
                        paymentView.setVisibility(0);
                    }
                    fragment2.getViewModel().trackEvent(
                            AnalyticsAction.DEBUG_PAYMENTS_READY,
                            MapsKt.mapOf(new Pair<>("Type", "Google_Pay"))
                    );
                    return;
                }
                // Google Pay is unavailable, so a preferred method is looked for; a null list
                // counts as no match.
                Iterable<PaymentMethods> paymentMethods2 = fragment2.getViewModel().getPaymentMethods();
                if (paymentMethods2 != null) {
                    // First preferred method that is not a credit card
                    Iterator it = paymentMethods2.iterator();
                    // Candidates that are not preferred, or are credit cards, hit continue; the
                    // first match, or null at the end, leaves obj set before break. Example:
                    // [preferred card, PayPal not preferred, preferred TWINT] yields TWINT.
                    while (true) {
                        if (it.hasNext()) {
                            obj = it.next();
                            PaymentMethods candidate = (PaymentMethods) obj;
                            if (!(candidate.isPreferred() && candidate.getPaymentType() != PaymentType.CREDITCARD)) {
                                continue;
                            }
                        } else {
                            obj = null;
                        }
                        break;
                    }
                    paymentMethods = (PaymentMethods) obj;
                } else {
                    paymentMethods = null;
                }
                if (paymentMethods != null) {
                    PaymentType paymentType = paymentMethods.getPaymentType();
                    // A match with a null payment type returns without changing any views or
                    // tracking an event.
                    if (paymentType != null) {
                        EmbeddedCheckoutViewModel viewModel = fragment2.getViewModel();
                        // Storing the match as the default lets a later payment start use it
                        // without the user picking it from the list.
                        viewModel.defaultPaymentMethod = paymentMethods;
                        CheckoutBinding checkoutBinding3 = fragment2._binding;
                        // The preferred button is styled only when both the binding and its button
                        // views are present; the rest of this branch runs regardless.
                        if (checkoutBinding3 != null && (prefButton = PreferredButtonViews.of(checkoutBinding3.preferredBuyButton)) != null) {
                            DebouncedClickListener debouncedClickListener = new DebouncedClickListener(fragment2);
                            // Each case sets a background, an icon and a helper text for the
                            // matched type. Types not listed keep their current look but still get
                            // the click listener and become visible.
                            switch (paymentType.name()) {
                                case "IDEAL":
                                    ((ConstraintLayout) prefButton.binding.buttonLayout).setBackground(AppCompatResources.getDrawable(prefButton.getContext(), R.drawable.pref_ideal_states));
                                    ((ImageView) prefButton.binding.icon).setImageDrawable(AppCompatResources.getDrawable(prefButton.getContext(), R.drawable.ideal_btn_icon));
                                    prefButton.binding.secondaryView.setVisibility(View.VISIBLE);
                                    // IDEAL shows the secondary view and hides the helper text as
                                    // INVISIBLE, so the helper keeps its layout space.
                                    prefButton.binding.helperText.setVisibility(View.INVISIBLE);
                                    break;
                                case "TWINT":
                                    ((ConstraintLayout) prefButton.binding.buttonLayout).setBackground(AppCompatResources.getDrawable(prefButton.getContext(), R.drawable.pref_black_states));
                                    ((ImageView) prefButton.binding.icon).setImageDrawable(AppCompatResources.getDrawable(prefButton.getContext(), R.drawable.twint_btn_icon));
                                    // TWINT, MBWAY, VENMO and BCMCCARD use the long helper text;
                                    // VIPPS, PAYPAL, BLIK and BCMCMOBILE use the short one.
                                    prefButton.binding.helperText.setText(prefButton.getContext().getText(R.string.checkout_preferred_helper_text_long));
                                    break;
                                case "MBWAY":
                                    ((ConstraintLayout) prefButton.binding.buttonLayout).setBackground(AppCompatResources.getDrawable(prefButton.getContext(), R.drawable.pref_black_states));
                                    ((ImageView) prefButton.binding.icon).setImageDrawable(AppCompatResources.getDrawable(prefButton.getContext(), R.drawable.mbway_btn_icon));
                                    prefButton.binding.helperText.setText(prefButton.getContext().getText(R.string.checkout_preferred_helper_text_long));
                                    break;
                                case "VENMO":
                                    ((ConstraintLayout) prefButton.binding.buttonLayout).setBackground(AppCompatResources.getDrawable(prefButton.getContext(), R.drawable.pref_venmo_states));
                                    ((ImageView) prefButton.binding.icon).setImageDrawable(AppCompatResources.getDrawable(prefButton.getContext(), R.drawable.venmo_btn_icon));
                                    prefButton.binding.helperText.setText(prefButton.getContext().getText(R.string.checkout_preferred_helper_text_long));
                                    break;
                                case "VIPPS":
                                    ((ConstraintLayout) prefButton.binding.buttonLayout).setBackground(AppCompatResources.getDrawable(prefButton.getContext(), R.drawable.pref_vipps_states));
                                    ((ImageView) prefButton.binding.icon).setImageDrawable(AppCompatResources.getDrawable(prefButton.getContext(), R.drawable.vipps_btn_icon));
                                    prefButton.binding.helperText.setText(prefButton.getContext().getText(R.string.checkout_preferred_helper_text_short));
                                    break;
                                case "PAYPAL":
                                    ((ConstraintLayout) prefButton.binding.buttonLayout).setBackground(AppCompatResources.getDrawable(prefButton.getContext(), R.drawable.pref_paypal_states));
                                    ((ImageView) prefButton.binding.icon).setImageDrawable(AppCompatResources.getDrawable(prefButton.getContext(), R.drawable.paypal_btn_icon));
                                    prefButton.binding.helperText.setText(prefButton.getContext().getText(R.string.checkout_preferred_helper_text_short));
                                    break;
                                case "BLIK":
                                    ((ConstraintLayout) prefButton.binding.buttonLayout).setBackground(AppCompatResources.getDrawable(prefButton.getContext(), R.drawable.pref_black_states));
                                    ((ImageView) prefButton.binding.icon).setImageDrawable(AppCompatResources.getDrawable(prefButton.getContext(), R.drawable.blik_btn_icon));
                                    prefButton.binding.helperText.setText(prefButton.getContext().getText(R.string.checkout_preferred_helper_text_short));
                                    break;
                                case "BCMCMOBILE":
                                    ((ConstraintLayout) prefButton.binding.buttonLayout).setBackground(AppCompatResources.getDrawable(prefButton.getContext(), R.drawable.pref_bankcontact_states));
                                    ((ImageView) prefButton.binding.icon).setImageDrawable(AppCompatResources.getDrawable(prefButton.getContext(), R.drawable.bank_contact_btn_icon));
                                    prefButton.binding.helperText.setText(prefButton.getContext().getText(R.string.checkout_preferred_helper_text_short));
                                    break;
                                case "BCMCCARD":
                                    ((ConstraintLayout) prefButton.binding.buttonLayout).setBackground(AppCompatResources.getDrawable(prefButton.getContext(), R.drawable.pref_bankcontact_card_states));
                                    ((ImageView) prefButton.binding.icon).setImageDrawable(AppCompatResources.getDrawable(prefButton.getContext(), R.drawable.bancontact_card_btn_icon));
                                    prefButton.binding.helperText.setText(prefButton.getContext().getText(R.string.checkout_preferred_helper_text_long));
                                    break;
                                default:
                                    break;
                            }
                            ((ConstraintLayout) prefButton.binding.buttonLayout).setOnClickListener(debouncedClickListener);
                            prefButton.setVisibility(View.VISIBLE);
                            ((ConstraintLayout) prefButton.binding.container).setVisibility(View.VISIBLE);
                        }
                        CheckoutBinding checkoutBinding4 = fragment2._binding;
                        if (checkoutBinding4 != null) {
                            // Google Pay stays hidden on the preferred path too, so only the
                            // preferred button is offered.
                            paymentView = checkoutBinding4.googlePayView;
                        }
                        if (paymentView != null) {
                            paymentView.setVisibility(8);
                        }
                        fragment2.setPaymentOtherVisible(true);
                        fragment2.setRowVisible(false);

                        EmbeddedCheckoutViewModel viewModel1 = fragment2.getViewModel();
                        AnalyticsAction analyticsAction = AnalyticsAction.DEBUG_PAYMENTS_READY;
                        // The event records that a preferred method was shown and the enum name of
                        // its type, for example Type=Preferred, Payment_Method=PAYPAL.
                        Pair[] analyticsParamArr = new Pair[2];
                        analyticsParamArr[0] = new Pair<>("Type", "Preferred");
                        String name = paymentType.name();
                        analyticsParamArr[1] = new Pair<>("Payment_Method", name);
                        viewModel1.trackEvent(analyticsAction, MapsKt.mapOf(analyticsParamArr));
                        return;
                    }
                    return;
                } else {
                    // With no preferred method, the plain buy row is shown with the given label
                    // and the other-payment option stays hidden.
                    fragment2.setRowVisible(true);
                    fragment2.setPaymentOtherVisible(false);
                    fragment2.setBuyButtonText(stringNoNumber2);
                    fragment2.getViewModel().trackEvent(
                            AnalyticsAction.DEBUG_PAYMENTS_READY,
                            MapsKt.mapOf(new Pair<>("Type", "Default"))
                    );
                    return;
                }
            case 1:
                // Kind 1 swaps in the new status drawable once the animation ends and fades the
                // image back to full opacity.
                OrderStatusCardView orderStatusCardView = (OrderStatusCardView) this.owner;
                Drawable drawable = (Drawable) this.extra;
                Animator animator = (Animator) obj;
                int i3 = OrderStatusCardView.NO_STATE_INDEX;
                Intrinsics.checkNotNullParameter(orderStatusCardView, "this$0");
                ((ImageView) orderStatusCardView.findCachedView(R.id.imStatus)).setImageDrawable(drawable);
                ((ImageView) orderStatusCardView.findCachedView(R.id.imStatus)).animate().alpha(1.0f);
                return;
            // Kind 2 wires the close and order-id click actions, hides the tap-to-collect view and
            // fades in the order info and redeemer views.
            case 2:
                OrderActivity orderActivity = (OrderActivity) this.owner;
                String str = (String) this.extra;
                Animator animator2 = (Animator) obj;
                int i4 = OrderActivity.defaultCode;
                Intrinsics.checkNotNullParameter(orderActivity, "this$0");
                Intrinsics.checkNotNullParameter(str, "$text");
                ImageView imageView = (ImageView) orderActivity.getCachedView(R.id.imClose);
                Intrinsics.checkNotNullExpressionValue(imageView, "imClose");
                HttpErrors.setOnClickAction(imageView, new OrderFadeOutAction(orderActivity));
                TextView textView = (TextView) orderActivity.getCachedView(R.id.bigOrderIdRedeem);
                Intrinsics.checkNotNullExpressionValue(textView, "bigOrderIdRedeem");
                HttpErrors.setOnClickAction(textView, new BigOrderIdFiller(str, orderActivity));
                ((LinearLayout) orderActivity.getCachedView(R.id.tapToCollectView)).setVisibility(8);
                TextView textView2 = (TextView) orderActivity.getCachedView(R.id.bigOrderIdRedeem);
                // Only the last four characters are shown. Example: "AB12345" becomes "2345",
                // while codes of four characters or fewer are shown whole.
                if (str.length() > 4) {
                    str = str.substring(str.length() - 4);
                    Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).substring(startIndex)");
                }
                textView2.setText(str);
                RelativeLayout relativeLayout2 = (RelativeLayout) orderActivity.getCachedView(R.id.orderInfoView);
                // Each view is set to alpha 0 before it becomes visible, so it fades in over 250
                // ms instead of flashing at full opacity.
                relativeLayout2.setAlpha(0.0f);
                relativeLayout2.setVisibility(View.VISIBLE);
                relativeLayout2.animate().alpha(1.0f).setDuration(250).start();
                OrderRedeemer orderRedeemer = (OrderRedeemer) orderActivity.getCachedView(R.id.orderRedeemer);
                orderRedeemer.setAlpha(0.0f);
                orderRedeemer.setVisibility(View.VISIBLE);
                orderRedeemer.animate().alpha(1.0f).setDuration(250).start();
                OrderRedeemer orderRedeemer2 = (OrderRedeemer) orderActivity.getCachedView(R.id.orderRedeemer);
                Intrinsics.checkNotNullExpressionValue(orderRedeemer2, "orderRedeemer");
                // The layout listener is attached after the redeemer becomes visible, so it runs
                // on the next layout pass with measured sizes.
                orderRedeemer2.getViewTreeObserver().addOnGlobalLayoutListener(new OrderSheetLayoutListener(orderRedeemer2, orderActivity));
                return;
            case 3:
                // Kind 3 sets the new status text and fades it back in after the previous
                // animation ends.
                OrderStatusView orderStatusView = (OrderStatusView) this.owner;
                String str2 = (String) this.extra;
                Animator animator3 = (Animator) obj;
                int i5 = OrderStatusView.NONE;
                Intrinsics.checkNotNullParameter(orderStatusView, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$text");
                orderStatusView.binding.statusText.setText(str2);
                orderStatusView.binding.statusText.animate().alpha(1.0f);
                return;
            case 4:
                // Kind 4 fades in the title, subtitle and body over 800 ms after an 800 ms delay
                // and caps the Lottie progress at half.
                EmailPromptView emailPromptView = (EmailPromptView) this.owner;
                AnimatorCallbacks animatorCallbacks = (AnimatorCallbacks) this.extra;
                Animator animator4 = (Animator) obj;
                emailPromptView.binding.titleView.animate().alpha(1.0f).setDuration(800).setStartDelay(800).start();
                emailPromptView.binding.subtitleView.animate().alpha(1.0f).setDuration(800).setStartDelay(800).start();
                emailPromptView.binding.bodyView.animate().alpha(1.0f).setDuration(800).setStartDelay(800).start();
                emailPromptView.binding.lottieView.setMaxProgress(0.5f);
                AnimatorCallbacks animatorCallbacks2 = new AnimatorCallbacks();
                // The check view fades in over 200 ms, and its scale animation's end callback runs
                // ActionConsumer kind 1 for the next stage.
                emailPromptView.binding.checkView.animate().alpha(1.0f).setDuration(200).setStartDelay(200).start();
                ViewPropertyAnimator newListener2 = emailPromptView.binding.checkView.animate().scaleX(1.0f).setDuration(400);
                animatorCallbacks2.onEnd = new ActionConsumer(1, emailPromptView, animatorCallbacks2);
                newListener2.setListener(animatorCallbacks2).start();
                // Removing the listener that triggered this call keeps the sequence from running
                // again if the same animator fires once more.
                animator4.removeListener(animatorCallbacks);
                return;
            case 5:
                // Kind 5 rejects a null or empty voucher field with an invalid-voucher message;
                // otherwise it passes the text on to be continued.
                AddVoucherActivity addVoucherActivity = (AddVoucherActivity) this.owner;
                GenericInputBinding genericInputBinding = (GenericInputBinding) this.extra;
                View view = (View) obj;
                int i6 = AddVoucherActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(addVoucherActivity, "this$0");
                Intrinsics.checkNotNullParameter(genericInputBinding, "$this_with");
                String obj2 = ((EditText) genericInputBinding.textField).getText().toString();
                if (ViewUtilsKt.isNullOrEmpty(obj2)) {
                    addVoucherActivity.showMessage(R.string.voucher_add_error_invalid_voucher);
                    return;
                } else {
                    MultiActionCalls.continueVoucher(addVoucherActivity, obj2);
                    return;
                }
            default:
                // Any other kind lays out the rating sheet from its root view and hands onEnd over
                // to run once that finishes.
                RatingBottomSheet ratingBottomSheet = (RatingBottomSheet) this.owner;
                Function0 onEnd = (Function0) this.extra;
                Animator animator5 = (Animator) obj;
                int i7 = RatingBottomSheet.DEFAULT_STEP;
                Intrinsics.checkNotNullParameter(ratingBottomSheet, "this$0");
                Intrinsics.checkNotNullParameter(onEnd, "$onEnd");
                View coordinatorLayout = MultiActionCalls.ratingSheetRoot(ratingBottomSheet);
                Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.root");
                MultiActionCalls.onRatingSheetLaidOut(ratingBottomSheet, coordinatorLayout, onEnd);
                return;
        }
    }
}
