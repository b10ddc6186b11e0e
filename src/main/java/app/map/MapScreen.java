package app.map;

/**
 * Member injection entry point of one fragment with no injected fields, answered by the fragment
 * component (app.di.FragmentInjectorImpl) with an empty body.
 */
public interface MapScreen {
    void injectStoreItemViewQr();
}
