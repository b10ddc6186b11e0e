/*
 * Runs Hilt injection for the voucher detail activity once its context becomes available. It uses
 * the host's injected flag so that injection happens only on the first callback. HiltActivityBase
 * registers it in its constructor.
 */
package app.ui.voucherdetail;

import android.content.Context;

import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final HiltActivityBase host;

    public ActivityContextListener(HiltActivityBase hiltActivityBase) {
        this.host = hiltActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltActivityBase hiltActivityBase = this.host;
        // The flag is set before injecting, so a second context callback never injects again.
        if (!hiltActivityBase.injected) {
            hiltActivityBase.injected = true;
            ActivityInjector injector = (ActivityInjector) hiltActivityBase.generatedComponent();
            // Fails early when the host is not a VoucherDetailActivity.
            VoucherDetailActivity activity = (VoucherDetailActivity) hiltActivityBase;
            injector.inject();
        }
    }
}
