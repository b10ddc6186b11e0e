package app.discover.item

/** Anything a discover row can show, under the name callers import. */
typealias DiscoverItem = app.model.DiscoverItem
