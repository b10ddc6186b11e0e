/*
 * Runs member injection for the payment detail activity the first time a context is available,
 * using the flag on PaymentDetailBaseActivity to limit it to one run.
 */
package app.payment.detail;

import android.content.Context;

import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;

public final class PaymentDetailAttachListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final PaymentDetailBaseActivity activity;

    public PaymentDetailAttachListener(PaymentDetailBaseActivity paymentDetailBaseActivity) {
        this.activity = paymentDetailBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        PaymentDetailBaseActivity paymentDetailBaseActivity = this.activity;
        // Injects the activity the first time a context becomes available
        if (!paymentDetailBaseActivity.injected) {
            // Marked before the component call so repeated callbacks do nothing; the cast that
            // follows requires the activity to be a PaymentDetailActivity.
            paymentDetailBaseActivity.injected = true;
            PaymentDetailInjector injector = (PaymentDetailInjector) paymentDetailBaseActivity.generatedComponent();
            PaymentDetailActivity detailActivity = (PaymentDetailActivity) paymentDetailBaseActivity;
            injector.inject();
        }
    }
}
