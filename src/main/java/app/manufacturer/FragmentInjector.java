/*
 * Contract ManufacturerBaseFragment casts its generated component to when injecting.
 */
package app.manufacturer;

public interface FragmentInjector {

  void inject(ManufacturerFragment fragment);
}
