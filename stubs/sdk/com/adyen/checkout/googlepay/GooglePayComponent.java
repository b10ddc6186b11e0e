// Stand-in for the Adyen SDK: Google Pay. The sheet never opens; the result is a cancel
// (error) unless a test set StandIn.setPaid(true), then a valid state.
package com.adyen.checkout.googlepay;

import android.app.Activity;
import android.content.Intent;
import androidx.lifecycle.Observer;
import com.adyen.checkout.components.ComponentError;
import com.adyen.checkout.components.StandIn;
import com.adyen.checkout.components.base.BasePaymentComponent;
import com.adyen.checkout.components.base.PaymentComponentProvider;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.payments.request.GooglePayPaymentMethod;
import com.adyen.checkout.core.exception.ComponentException;

public class GooglePayComponent extends BasePaymentComponent<GooglePayConfiguration, Object, GooglePayComponentState, Object> {
    public static final PaymentComponentProvider<GooglePayComponent, GooglePayConfiguration> PROVIDER = new PaymentComponentProvider<>(GooglePayComponent::new);

    public GooglePayComponent(PaymentMethod paymentMethod, GooglePayConfiguration configuration) { super(paymentMethod, configuration); }

    @Override
    protected GooglePayComponentState state(boolean valid) { return new GooglePayComponentState(data(new GooglePayPaymentMethod()), valid, true); }

    /** No state until the (absent) sheet answers. */
    @Override
    protected void onObserved(Observer<? super GooglePayComponentState> observer) { }

    public void startGooglePayScreen(Activity activity, int requestCode) { handleActivityResult(StandIn.isPaid() ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null); }

    /**
     * The intent is ignored, and RESULT_OK alone still gives the error unless StandIn.isPaid();
     * the SDK reads the Google Pay payment data from the intent instead.
     */
    public void handleActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && StandIn.isPaid()) emit(state(true));
        else emitError(new ComponentError(new ComponentException("Payment canceled.")));
    }
}
