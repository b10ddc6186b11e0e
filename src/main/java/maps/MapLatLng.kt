package maps

/** The browse map's name for a library-independent map position. */
typealias MapLatLng = app.map.LatLng2
