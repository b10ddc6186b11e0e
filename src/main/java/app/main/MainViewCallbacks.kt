package app.main

/** "Open the order" in the collection-time-changed dialog. */
typealias OpenTimeChangedOrderAction = () -> Unit

/** "OK" in the collection-time-changed dialog. */
typealias TimeChangedOkAction = () -> Unit

/** The action of an alert (e.g. open the active voucher). */
typealias AlertAction = (android.view.View) -> Unit

/** A click on the banner shown for two or more orders. */
typealias FallbackBannerClick = (android.view.View) -> Unit

/** A click on the banner shown for one order. */
typealias OrderBannerClick = (android.view.View) -> Unit
