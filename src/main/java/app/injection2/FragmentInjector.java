/*
 * Single inject contract that InjectableFragment casts its generated component to.
 */
package app.injection2;

public interface FragmentInjector {
    void inject();
}
