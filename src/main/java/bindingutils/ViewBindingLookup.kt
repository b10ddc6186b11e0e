package bindingutils

/** The binding view lookups (findChildViewById), under the name callers import. */
typealias ViewBindingLookup = views.ViewFinder
