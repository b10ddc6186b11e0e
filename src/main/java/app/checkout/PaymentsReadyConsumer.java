package app.checkout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.GooglePayContainerBinding;
import com.app.tgtg.R;
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.PaymentType;
import app.databinding.CheckoutBinding;
import analytics.AnalyticsAction;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import androidx.core.util.Consumer;

/**
 * The reservation sheet's answer to whether Google Pay is available (the same steps as
 * MultiActionConsumer kind 0, which also serves order, voucher and e-mail prompt screens): Google
 * Pay is shown when available; otherwise the first preferred method that is not a card drives the
 * preferred buy button, and with no such method the default buy row is shown with the given label.
 */
public final class PaymentsReadyConsumer implements Consumer {
    public final Object owner;
    public final Object extra;

    public PaymentsReadyConsumer(CheckoutFragment2 fragment, String buyButtonText) {
        this.owner = fragment;
        this.extra = buyButtonText;
    }

    @Override
    public final void accept(Object obj) {
        View paymentView = null;
        PaymentMethods paymentMethods;
        PreferredButtonViews prefButton;
        CheckoutFragment2 fragment2 = (CheckoutFragment2) this.owner;
        String stringNoNumber2 = (String) this.extra;
        Boolean bool = (Boolean) obj;
        int i2 = CheckoutFragment2.NO_REQUEST;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        Intrinsics.checkNotNullParameter(stringNoNumber2, "$stringNoNumber");
        Intrinsics.checkNotNullExpressionValue(bool, "available");
        if (bool.booleanValue()) {
            fragment2.setPaymentOtherVisible(true);
            fragment2.setRowVisible(false);
            CheckoutBinding checkoutBinding = fragment2._binding;
            // binding can be null, so every access to it is guarded.
            View googlePayView = checkoutBinding != null ? checkoutBinding.googlePayView : null;
            if (googlePayView != null) {
                // The standalone Google Pay view is set to GONE and the one inside the
                // container is made visible.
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
        // A null list, or a list with no match, leads to the default row.
        Iterable<PaymentMethods> paymentMethods2 = fragment2.getViewModel().getPaymentMethods();
        if (paymentMethods2 != null) {
            // First preferred method that is not a credit card
            Iterator it = paymentMethods2.iterator();
            while (true) {
                if (it.hasNext()) {
                    obj = it.next();
                    PaymentMethods candidate = (PaymentMethods) obj;
                    // Example: for [preferred CREDITCARD, non-preferred PAYPAL, preferred
                    // TWINT], TWINT is chosen.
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
            if (paymentType != null) {
                EmbeddedCheckoutViewModel viewModel = fragment2.getViewModel();
                // Recorded as the default even when binding is null and the button cannot
                // be styled.
                viewModel.defaultPaymentMethod = paymentMethods;
                CheckoutBinding checkoutBinding3 = fragment2._binding;
                if (checkoutBinding3 != null && (prefButton = PreferredButtonViews.of(checkoutBinding3.preferredBuyButton)) != null) {
                    DebouncedClickListener debouncedClickListener = new DebouncedClickListener(fragment2);
                    // Each listed type sets its own background and icon. Its helper text
                    // is either the long or the short variant.
                    switch (paymentType.name()) {
                        case "IDEAL":
                            ((ConstraintLayout) prefButton.binding.buttonLayout).setBackground(AppCompatResources.getDrawable(prefButton.getContext(), R.drawable.pref_ideal_states));
                            ((ImageView) prefButton.binding.icon).setImageDrawable(AppCompatResources.getDrawable(prefButton.getContext(), R.drawable.ideal_btn_icon));
                            prefButton.binding.secondaryView.setVisibility(View.VISIBLE);
                            // INVISIBLE hides the helper text but keeps its layout space.
                            prefButton.binding.helperText.setVisibility(View.INVISIBLE);
                            break;
                        case "TWINT":
                            ((ConstraintLayout) prefButton.binding.buttonLayout).setBackground(AppCompatResources.getDrawable(prefButton.getContext(), R.drawable.pref_black_states));
                            ((ImageView) prefButton.binding.icon).setImageDrawable(AppCompatResources.getDrawable(prefButton.getContext(), R.drawable.twint_btn_icon));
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
                        // Any other type keeps the button's current look but still gets
                        // the click listener and is shown.
                        default:
                            break;
                    }
                    ((ConstraintLayout) prefButton.binding.buttonLayout).setOnClickListener(debouncedClickListener);
                    prefButton.setVisibility(View.VISIBLE);
                    ((ConstraintLayout) prefButton.binding.container).setVisibility(View.VISIBLE);
                }
                // paymentView is still null here, because the Google Pay branch returned
                // early.
                CheckoutBinding checkoutBinding4 = fragment2._binding;
                if (checkoutBinding4 != null) {
                    paymentView = checkoutBinding4.googlePayView;
                }
                if (paymentView != null) {
                    paymentView.setVisibility(8);
                }
                fragment2.setPaymentOtherVisible(true);
                fragment2.setRowVisible(false);

                EmbeddedCheckoutViewModel viewModel1 = fragment2.getViewModel();
                AnalyticsAction analyticsAction = AnalyticsAction.DEBUG_PAYMENTS_READY;
                // Example parameters: Type=Preferred, Payment_Method=PAYPAL, where the
                // value is the enum name.
                Pair[] analyticsParamArr = new Pair[2];
                analyticsParamArr[0] = new Pair<>("Type", "Preferred");
                String name = paymentType.name();
                analyticsParamArr[1] = new Pair<>("Payment_Method", name);
                viewModel1.trackEvent(analyticsAction, MapsKt.mapOf(analyticsParamArr));
                return;
            }
            // A preferred match with no payment type leaves the screen unchanged and
            // tracks nothing.
            return;
        } else {
            // With no preferred method, the default row is shown with the label passed in
            // as extra.
            fragment2.setRowVisible(true);
            fragment2.setPaymentOtherVisible(false);
            fragment2.setBuyButtonText(stringNoNumber2);
            fragment2.getViewModel().trackEvent(
                    AnalyticsAction.DEBUG_PAYMENTS_READY,
                    MapsKt.mapOf(new Pair<>("Type", "Default"))
            );
            return;
        }
    }
}
