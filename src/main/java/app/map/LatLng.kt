package app.map

/** The location code's name for a library-independent map position. */
typealias LatLng = LatLng2
