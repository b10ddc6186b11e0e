/*
 * Runs the order screen's setup once, on the first context callback: it obtains the activity's
 * generated component, casts it to ManufacturerOrderPresenter and calls loadOrder.
 */
package app.orderstatus;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.tgtg.activities.main.fragments.manufacturers.order.ManufacturerOrderActivity;

/**
 * Runs injection for ManufacturerOrderActivity once, when its context becomes available.
 */
public final class ManufacturerOrderInjector implements OnContextAvailableListener {

    public final ManufacturerOrderBaseActivity activity;

    public ManufacturerOrderInjector(ManufacturerOrderBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context any) {
        if (activity.injected == false) {
            // Marked before calling so any later context callback skips this block.
            activity.injected = true;
            // generatedComponent builds the component on first use and reuses it afterwards.
            ManufacturerOrderPresenter hiltOrderPresenter = (ManufacturerOrderPresenter) activity.generatedComponent();
            ManufacturerOrderActivity itemDetailView = (ManufacturerOrderActivity) activity;
            hiltOrderPresenter.loadOrder();
        }
    }
}
