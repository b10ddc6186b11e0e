package app.map

/**
 * Injects the map store cards; the view component implements it (app.di.ViewInjectorImpl's
 * injectBrowseView).
 */
interface StoreInjector {
    fun injectBrowseView(view: SingleStoreMapView)
}
