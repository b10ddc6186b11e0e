package app.orderview

import app.insets.BaseInsetsActivity

/** Base of the order screen: an insets-aware activity. */
abstract class BaseOrderActivity : BaseInsetsActivity()
