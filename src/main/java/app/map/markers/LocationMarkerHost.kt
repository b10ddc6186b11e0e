package app.map.markers

/** A cluster renderer that draws the map's markers (store locations, items). */
interface LocationMarkerHost
