package manufacturer

/** The manufacturer item screen's load-failure handler: the item screen's, shared. */
typealias DeeplinkHandler = app.itemview.StoreLoadErrorHandler
