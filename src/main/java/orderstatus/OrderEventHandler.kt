package orderstatus

/** The order screens' failure handler, under the name the manufacturer order screen imports. */
typealias OrderEventHandler = app.orderview.OrderEventHandler
