package app.payment.detail;

import androidx.lifecycle.ViewModelProvider;

import app.insets.BaseInsetsActivity;

/**
 * Base for PaymentDetailActivity; wires Hilt injection to context availability and creates its
 * component manager lazily.
 */
public abstract class PaymentDetailBaseActivity extends BaseInsetsActivity implements lk.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public PaymentDetailBaseActivity() {
        addOnContextAvailableListener(new PaymentDetailAttachListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ik.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object j() {
        // Double-checked locking on a volatile field, so concurrent callers create only one
        // component manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.j();
    }
}
