package postpurchase

/**
 * The post-purchase screens share one base: view models from the activity component, no
 * injected fields.
 */
typealias BaseActivity = solletia.BaseSolleTiaActivity
