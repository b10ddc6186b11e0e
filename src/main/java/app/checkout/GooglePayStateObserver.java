package app.checkout;

import kotlin.jvm.internal.Intrinsics;
import com.adyen.checkout.components.PaymentComponentState;
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;
import com.adyen.checkout.googlepay.GooglePayComponentState;
import com.app.tgtg.model.remote.order.AuthorizationPayload;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.PaymentType;

/**
 * The payment sheet's Google Pay component state: a valid state submits the payment (the same
 * steps as MultiStateObserver kind 1; that class also serves two other screens).
 */
public final class GooglePayStateObserver implements androidx.lifecycle.Observer {
    public final Object owner;

    public GooglePayStateObserver(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        CheckoutFragment paymentFragment = (CheckoutFragment) this.owner;
        PaymentComponentState googlePayComponentState = (GooglePayComponentState) obj;
        int paymentRequest = CheckoutFragment.NO_REQUEST;
        Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
        // Only a valid Google Pay state submits payment. Null or invalid states are
        // ignored until a valid one arrives.
        if (googlePayComponentState != null && googlePayComponentState.isValid()) {
            PaymentMethodDetails paymentMethod = googlePayComponentState.getData().getPaymentMethod();
            Intrinsics.checkNotNull(paymentMethod);
            // The payment details are sent as a JSON string, together with the name of the
            // selected method's type.
            String json = PaymentMethodDetails.SERIALIZER.serialize(paymentMethod).toString();
            Intrinsics.checkNotNullExpressionValue(json, "SERIALIZER.serialize(it.…              .toString()");
            PaymentMethods selectedMethod = paymentFragment.getViewModel().getSelectedPaymentMethod();
            Intrinsics.checkNotNull(selectedMethod);
            PaymentType paymentType = selectedMethod.getPaymentType();
            Intrinsics.checkNotNull(paymentType);
            paymentFragment.setAuthorizationPayload(new AuthorizationPayload(null, null, false, paymentType.name(), "adyenAuthorizationPayload", json, null, null, null, null, null));
            paymentFragment.submitPayment();
            return;
        }
        return;
    }
}
