package viewutil

/** The custom views import the view look-ups under this package; they are views.ViewFinder. */
typealias ViewFinder = views.ViewFinder
