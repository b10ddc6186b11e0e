package app.browsefilter;

/**
 * Member injection entry point for BrowseFilterButton, obtained from the view component.
 */
public interface BrowseFilterButtonInjector {
    void inject(BrowseFilterButton browseFilterButton);
}
