package app.insets

/** The insets a BaseInsetsActivity publishes (top/bottom offsets), under the name its callers import. */
typealias Margins = BaseInsetsActivity.Margins
