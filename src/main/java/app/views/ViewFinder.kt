package app.views

/** The binding view lookups (findChildViewById), under the name callers import. */
typealias ViewFinder = views.ViewFinder
