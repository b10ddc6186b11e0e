/*
 * Makes the map's LatLng2 point type usable from the location package.
 */
package app.location

typealias LatLng2 = app.map.LatLng2
