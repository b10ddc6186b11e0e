package zj

/** The list-row base, under the name the voucher rows import. */
typealias BaseItemAdapter = app.items.BaseItemAdapter
