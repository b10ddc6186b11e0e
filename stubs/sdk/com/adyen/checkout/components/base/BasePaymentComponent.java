// Stand-in for the Adyen SDK: base of payment components. With no shopper input and no service, it
// reports one state: invalid, unless a test set StandIn.setPaid(true) (then a valid state with details).
package com.adyen.checkout.components.base;

import androidx.lifecycle.Observer;
import com.adyen.checkout.components.PaymentComponentData;
import com.adyen.checkout.components.PaymentComponentState;
import com.adyen.checkout.components.StandIn;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;

public abstract class BasePaymentComponent<C extends Configuration, I, O extends PaymentComponentState<? extends PaymentMethodDetails>, S>
        extends ComponentObservers<O> {
    protected final PaymentMethod paymentMethod;
    protected final C configuration;

    protected BasePaymentComponent(PaymentMethod paymentMethod, C configuration) {
        this.paymentMethod = paymentMethod;
        this.configuration = configuration;
    }

    public C getConfiguration() { return configuration; }

    public boolean isStoredPaymentMethod() { return false; }

    /** The state the component reports: valid only when a test set the stand-in paid. */
    protected abstract O state(boolean valid);

    protected static <T extends PaymentMethodDetails> PaymentComponentData<T> data(T details) {
        PaymentComponentData<T> d = new PaymentComponentData<>();
        d.setPaymentMethod(details);
        return d;
    }

    @Override
    protected void onObserved(Observer<? super O> observer) { emit(state(StandIn.isPaid())); }

    /** The SDK's shrunk internal call, as the app's merged lambdas name it: re-reports the state. */
    public static void b(BasePaymentComponent<?, ?, ?, ?> component) { component.notifyState(); }

    private void notifyState() { emit(state(StandIn.isPaid())); }
}
