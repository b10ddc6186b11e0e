package app.orderstatus;

/**
 * Injection entry point for ManufacturerOrderActivity.
 */
public interface ManufacturerOrderPresenter {
    /**
     * ManufacturerOrderInjector calls this at most once per activity, when the activity's context
     * becomes available.
     */
    void loadOrder();

}
