package app.binding

/** The binding view lookups (findChildViewById), under the name callers import. */
typealias BindingViews = views.ViewFinder
