package app.manufacturer;

import android.content.Context;

import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity;

public final class ManufacturerItemDetailsActivityContextListener implements e.b_2 {

    /**
     * Must be a ManufacturerItemDetailsActivity at runtime or the cast in a() throws.
     */
    public final ManufacturerItemDetailsActivityBase owner;

    public ManufacturerItemDetailsActivityContextListener(ManufacturerItemDetailsActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Context context) {
        // The flag is set before injecting, so a second context callback never injects twice.
        if (!owner.injected) {
            owner.injected = true;
            ((ManufacturerItemDetailsActivityInjector) owner.j()).inject((ManufacturerItemDetailsActivity) owner);
        }
    }
}
