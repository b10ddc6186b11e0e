/*
 * Starts the payment when the checkout dialog is shown by turning the fragment's chosen payment
 * method into one payment state on the view model's live data, which observers then turn into the
 * matching payment flow. The choice is made first by provider (Adyen, voucher or Braintree), then
 * by whether the method is saved, then by payment type. A flag in the view model's saved state
 * handle is checked first and set last, so the dispatch happens once per saved state. A resumed
 * flow skips the dispatch entirely. An analytics event is recorded for Adyen orders only.
 */
package app.checkout;

import android.content.DialogInterface;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod;
import com.adyen.checkout.core.model.ModelObject;
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.PaymentType;

import org.json.JSONException;
import org.json.JSONObject;

import app.actions.HttpErrors;
import app.checkout2.AdyenBcmMobile;
import app.checkout2.AdyenBiometrics;
import app.checkout2.AdyenBlik;
import app.checkout2.AdyenCreditCard;
import app.checkout2.AdyenGooglePay;
import app.checkout2.AdyenIdealState;
import app.checkout2.AdyenSwish;
import app.checkout2.AdyenTwint;
import app.checkout2.AdyenVipps;
import app.checkout2.BraintreeCreditCard;
import app.checkout2.BraintreeGooglePay;
import app.checkout2.BraintreePayPal;
import app.checkout2.IdealPaymentState;
import app.checkout2.MbWayPaymentState;
import app.checkout2.PayPalPaymentState;
import app.checkout2.PaymentState;
import app.checkout2.SofortPaymentState;
import app.checkout2.StoredBcmCardPaymentState;
import app.checkout2.StoredCreditCard;
import app.checkout2.StoredCreditCardPaymentState;
import app.checkout2.Venmo;
import app.checkout2.VoucherFakeDoor;
import app.checkout2.VoucherVoucher;
import analytics.AnalyticsAction;
import settings.AppSettings2;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PaymentShowListener implements DialogInterface.OnShowListener {

    /**
     * Supplies the view model, the chosen payment method, the arguments and the start callback;
     * the constructor sets it once.
     */
    public final CheckoutFragment fragment;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        CheckoutFragment checkoutFragment = this.fragment;
        int initMarker = CheckoutFragment.INIT_MARKER;
        // The flag is read from the saved state handle, so it persists with the view model's saved
        // state rather than living in the listener.
        Boolean paidHasBeenCalled = (Boolean) checkoutFragment.getViewModel().savedStateHandle.get("paidHasBeenCalled");
        // Proceeds only if the flag is absent or false and the arguments do not ask to resume a
        // payment flow; for example, a second show after a finished dispatch finds true and does
        // nothing.
        if ((paidHasBeenCalled != null ? !paidHasBeenCalled.booleanValue() : true) && !checkoutFragment.requireArguments().getBoolean("resumePaymentFlow", false)) {
            // The fragment is notified before any state is emitted, so its start handling runs
            // before observers react to the new state.
            checkoutFragment.onPaymentStarted();
            final PaymentViewModel viewModel = checkoutFragment.getViewModel();
            final PaymentMethods paymentMethods = checkoutFragment.paymentMethod;
            // A null payment method throws here, so one must be chosen before the dialog shows.
            Intrinsics.checkNotNull(paymentMethods);
            // The view model keeps the same method object that the state is built from.
            viewModel.paymentMethod = paymentMethods;
            String paymentProvider = paymentMethods.getPaymentProvider();
            // A null provider emits no state, yet the flag below is still set, so the dispatch is
            // not retried.
            if (paymentProvider != null) {
                int mapping = -1;
                // The hash picks a candidate and equals confirms it, so an unrelated string with
                // the same hash falls to break with no state.
                switch (paymentProvider.hashCode()) {
                    case 62142399:
                        if (paymentProvider.equals("ADYEN")) {
                            // Logs the provider type and the payment type name, using null for the
                            // name when there is no payment type, before any Adyen branch is
                            // chosen; the voucher and Braintree paths log nothing.
                            viewModel.eventTrackingManager.trackEventWithProperties(AnalyticsAction.DEBUG_PLACE_ORDER_CALLED, MapsKt.mapOf(new Pair<>("Type", paymentMethods.getProviderType()), new Pair<>("Payment_Method", paymentMethods.getPaymentType() != null ? paymentMethods.getPaymentType().name() : null)));
                            // Saved Adyen methods: only the credit card and BCMC card types
                            // produce a state, and any other saved type emits nothing.
                            if (Intrinsics.areEqual(paymentMethods.getProviderType(), "adyenSavedPaymentMethod")) {
                                if (paymentMethods.getPaymentType() == PaymentType.CREDITCARD) {
                                    // A saved card whose identifier is in the biometric identifier
                                    // collection from the settings takes the biometric path; a
                                    // null identifier skips the lookup and goes to the stored card
                                    // path.
                                    if (paymentMethods.getCardIdentifier() != null && AppSettings2.getBiometricCardIdentifiers().contains(paymentMethods.getCardIdentifier())) {
                                        viewModel.getPaymentState().setValue(new AdyenBiometrics(paymentMethods));
                                    } else {
                                        MutableLiveData<PaymentState> storedCardState = viewModel.getPaymentState();
                                        ModelObject.Serializer<StoredPaymentMethod> serializer = StoredPaymentMethod.SERIALIZER;
                                        String adyenPayload = paymentMethods.getAdyenPayload();
                                        Intrinsics.checkNotNull(adyenPayload);
                                        ModelObject deserialize;
                                        try {
                                            // The Adyen payload is parsed as JSON and deserialized
                                            // into a stored payment method; a null payload fails
                                            // the check above first.
                                            deserialize = serializer.deserialize(new JSONObject(adyenPayload));
                                        } catch (JSONException e) {
                                            // Malformed JSON is rethrown unchanged as an unchecked
                                            // throw, so it escapes onShow and the flag is left
                                            // unset.
                                            throw sneakyThrow(e);
                                        }
                                        storedCardState.setValue(new StoredCreditCardPaymentState((StoredPaymentMethod) deserialize));
                                    }
                                } else if (paymentMethods.getPaymentType() == PaymentType.BCMCCARD) {
                                    viewModel.getPaymentState().setValue(new StoredBcmCardPaymentState(paymentMethods));
                                }
                            } else if (Intrinsics.areEqual(paymentMethods.getProviderType(), "adyenPaymentMethod")) {
                                PaymentType paymentType = paymentMethods.getPaymentType();
                                if (paymentType != null) {
                                    // The case number comes from the view model's mapping table
                                    // indexed by the enum ordinal, not from the ordinal itself;
                                    // the Braintree branch reads the same table, so case 1 there
                                    // is the same type as case 1 here.
                                    switch (PaymentViewModel.WhenMappings.$EnumSwitchMapping$0[paymentType.ordinal()]) {
                                        case 1:
                                            MutableLiveData<PaymentState> creditCardState = viewModel.getPaymentState();
                                            PaymentMethod adyenMethod = HttpErrors.toPaymentMethod(paymentMethods);
                                            boolean showZipcode = paymentMethods.getShowZipcode();
                                            // Only the credit card state carries the method's
                                            // zipcode flag.
                                            creditCardState.setValue(new AdyenCreditCard(adyenMethod, showZipcode));
                                            break;
                                        case 2:
                                            // Cases that build from a converted PaymentMethod go
                                            // through toPaymentMethod, while the others pass the
                                            // raw Adyen payload string and require it to be
                                            // non-null.
                                            viewModel.getPaymentState().setValue(new AdyenGooglePay(HttpErrors.toPaymentMethod(paymentMethods)));
                                            break;
                                        case 3:
                                            viewModel.getPaymentState().setValue(new AdyenIdealState(HttpErrors.toPaymentMethod(paymentMethods)));
                                            break;
                                        case 4:
                                            viewModel.getPaymentState().setValue(new IdealPaymentState(HttpErrors.toPaymentMethod(paymentMethods)));
                                            break;
                                        case 5:
                                            MutableLiveData<PaymentState> bcmMobileState = viewModel.getPaymentState();
                                            String adyenPayload2 = paymentMethods.getAdyenPayload();
                                            // This and the other string-based states need the raw
                                            // payload, and a null payload throws before setValue.
                                            Intrinsics.checkNotNull(adyenPayload2);
                                            bcmMobileState.setValue(new AdyenBcmMobile(adyenPayload2));
                                            break;
                                        case 6:
                                            MutableLiveData<PaymentState> payPalState = viewModel.getPaymentState();
                                            String adyenPayload3 = paymentMethods.getAdyenPayload();
                                            Intrinsics.checkNotNull(adyenPayload3);
                                            payPalState.setValue(new PayPalPaymentState(adyenPayload3));
                                            break;
                                        case 7:
                                            MutableLiveData<PaymentState> sofortState = viewModel.getPaymentState();
                                            String adyenPayload4 = paymentMethods.getAdyenPayload();
                                            Intrinsics.checkNotNull(adyenPayload4);
                                            sofortState.setValue(new SofortPaymentState(adyenPayload4));
                                            break;
                                        case 8:
                                            MutableLiveData<PaymentState> vippsState = viewModel.getPaymentState();
                                            String adyenPayload5 = paymentMethods.getAdyenPayload();
                                            Intrinsics.checkNotNull(adyenPayload5);
                                            vippsState.setValue(new AdyenVipps(adyenPayload5));
                                            break;
                                        case 9:
                                            MutableLiveData<PaymentState> twintState = viewModel.getPaymentState();
                                            String adyenPayload6 = paymentMethods.getAdyenPayload();
                                            Intrinsics.checkNotNull(adyenPayload6);
                                            twintState.setValue(new AdyenTwint(adyenPayload6));
                                            break;
                                        case 10:
                                            viewModel.getPaymentState().setValue(new MbWayPaymentState(HttpErrors.toPaymentMethod(paymentMethods)));
                                            break;
                                        case 11:
                                            MutableLiveData<PaymentState> swishState = viewModel.getPaymentState();
                                            String adyenPayload7 = paymentMethods.getAdyenPayload();
                                            Intrinsics.checkNotNull(adyenPayload7);
                                            swishState.setValue(new AdyenSwish(adyenPayload7));
                                            break;
                                        case 12:
                                            viewModel.getPaymentState().setValue(new AdyenBlik(HttpErrors.toPaymentMethod(paymentMethods)));
                                            break;
                                        // Types with no case here emit no state but still set the
                                        // flag.
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                        break;
                    case 1358174862:
                        if (paymentProvider.equals("VOUCHER")) {
                            // Vouchers split on payment type alone: the fake-door type gets its
                            // own state, and every other type, null included, is treated as a
                            // regular voucher.
                            if (paymentMethods.getPaymentType() == PaymentType.FAKE_DOOR) {
                                viewModel.getPaymentState().setValue(new VoucherFakeDoor(paymentMethods));
                                break;
                            } else {
                                viewModel.getPaymentState().setValue(new VoucherVoucher(paymentMethods));
                                break;
                            }
                        }
                        break;
                    case 1866359668:
                        if (paymentProvider.equals("BRAINTREE")) {
                            // Saved Braintree methods yield a state only for mapping 1, the same
                            // case that builds the Adyen credit card state above; other saved
                            // types emit nothing.
                            if (Intrinsics.areEqual(paymentMethods.getProviderType(), "braintreeSavedPaymentMethod")) {
                                PaymentType paymentType = paymentMethods.getPaymentType();
                                if (paymentType != null) {
                                    // Mapping starts at -1, so a null payment type matches no
                                    // branch below.
                                    mapping = PaymentViewModel.WhenMappings.$EnumSwitchMapping$0[paymentType.ordinal()];
                                }
                                if (mapping == 1) {
                                    viewModel.getPaymentState().setValue(new StoredCreditCard(paymentMethods));
                                }
                            } else {
                                PaymentType paymentType = paymentMethods.getPaymentType();
                                if (paymentType != null) {
                                    mapping = PaymentViewModel.WhenMappings.$EnumSwitchMapping$0[paymentType.ordinal()];
                                }
                                if (mapping == 1) {
                                    viewModel.getPaymentState().setValue(new BraintreeCreditCard(paymentMethods));
                                } else if (mapping == 2) {
                                    // Google Pay and Venmo use shared instances rather than
                                    // per-method states, so they carry nothing from the chosen
                                    // method.
                                    viewModel.getPaymentState().setValue(BraintreeGooglePay.INSTANCE);
                                } else if (mapping == 6) {
                                    viewModel.getPaymentState().setValue(new BraintreePayPal(paymentMethods));
                                } else if (mapping == 13) {
                                    viewModel.getPaymentState().setValue(Venmo.instance);
                                }
                            }
                        }
                        break;
                }
            }
            // Set after the dispatch, even when no branch matched, so later shows of the dialog
            // skip the whole block; an exception thrown above leaves it unset.
            checkoutFragment.getViewModel().savedStateHandle.set("paidHasBeenCalled", Boolean.TRUE);
        }
    }

    public PaymentShowListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception propagates unchanged.
        // The method never returns; its RuntimeException return type only lets callers write throw
        // so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
