/*
 * Observes checkout component errors for a CheckoutFragment and chooses its handling by the type
 * given at construction. Type 0 handles a failed redirect to an external payment app by stopping
 * the payment and polling jobs and scheduling a follow-up runnable. Any other type treats the
 * error as a 3DS failure: it resets checkout state, drops the action component and sends an
 * analytics event.
 */
package app.checkout;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.adyen.checkout.components.ComponentError;
import com.adyen.checkout.core.exception.CheckoutException;
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel;
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel;

import analytics.AnalyticsAction;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import kotlinx.coroutines.Job;

public final class CheckoutErrorObserver implements Observer<Object> {
    public final int type;
    public final CheckoutFragment fragment;

    public CheckoutErrorObserver(CheckoutFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type){
            case 0: {
                CheckoutFragment fragment = this.fragment;
                ComponentError error = (ComponentError) obj;
                // Acts only on this exact message while a redirect is in progress; all other
                // errors of this type are ignored.
                if (fragment.redirectingToApp && "Redirect to app failed.".equals(error.getErrorMessage())) {
                    fragment.setLoading(false);
                    PaymentViewModel model = fragment.getPaymentViewModel();
                    Job paymentJob = model.paymentJob;
                    if (paymentJob != null) {
                        // Both jobs are cancelled so no payment call or status poll keeps running
                        // after the redirect failed.
                        paymentJob.cancel(null);
                    }
                    Job pollingJob = model.pollingJob;
                    if (pollingJob != null) {
                        pollingJob.cancel(null);
                    }
                    // The follow-up runs on the main thread 100 ms later, after the loading state
                    // has been cleared.
                    new Handler(Looper.getMainLooper()).postDelayed(new RedirectFailedRunnable(3, fragment), 100L);
                }
                return;
            }
            default: {
                CheckoutFragment fragment = this.fragment;
                ComponentError error = (ComponentError) obj;
                // The state is reset and the action component cleared first, so the next attempt
                // starts from a fresh component.
                fragment.getCheckoutViewModel().resetState();
                fragment.setActionComponent(null);
                EmbeddedCheckoutViewModel model = fragment.getCheckoutViewModel();
                AnalyticsAction action = AnalyticsAction.DEBUG_3DS_FAILED;
                // The event carries two parameters: the component's error message and its
                // exception.
                Pair[] params = new Pair[2];
                String errorMessage = error.getErrorMessage();
                params[0] = new Pair<>("3DS_Error_Message", errorMessage);
                CheckoutException exception = error.getException();
                params[1] = new Pair<>("Exception", exception);
                model.trackEvent(action, MapsKt.mapOf(params));
                return;
            }
        }
    }
}
