package adapter

/** The list-row base, under the package these callers import it from. */
typealias BaseItemAdapter = app.items.BaseItemAdapter
