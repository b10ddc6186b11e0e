package app.orderlist

/** The Hilt-injected activity base (over BaseInsetsActivity), under the name the order list screen extends. */
typealias OrderListBaseActivity = base.ScreenActivity
