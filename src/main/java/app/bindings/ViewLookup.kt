package app.bindings

/** The view look-ups under the name BadgeView imports; they are views.ViewFinder. */
typealias ViewLookup = views.ViewFinder
