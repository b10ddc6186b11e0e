package app.browsefilter;

/**
 * Entry point of the view-with-fragment component (app.di.BaseDialog); no view reaches it yet, so it declares nothing.
 */
public interface FilterInjector {
}
