/*
 * Context-available callback that injects the item details activity through its generated
 * component, once per owner.
 */
package app.manufacturer;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity;

public final class ManufacturerItemDetailsActivityContextListener implements OnContextAvailableListener {

    /**
     * Must be a ManufacturerItemDetailsActivity at runtime or the cast in onContextAvailable() throws.
     */
    public final ManufacturerItemDetailsActivityBase owner;

    public ManufacturerItemDetailsActivityContextListener(ManufacturerItemDetailsActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!owner.injected) {
            // Set before injecting, so repeat callbacks, or a retry after a failed cast, skip
            // injection.
            owner.injected = true;
            ((ManufacturerItemDetailsActivityInjector) owner.generatedComponent()).inject((ManufacturerItemDetailsActivity) owner);
        }
    }
}
