/*
 * Contract the item details listener casts the activity's generated component to.
 */
package app.manufacturer;

import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity;

public interface ManufacturerItemDetailsActivityInjector {

  void inject(ManufacturerItemDetailsActivity activity);

}
