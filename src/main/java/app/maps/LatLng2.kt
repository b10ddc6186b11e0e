/*
 * Makes the map package's position type available under app.maps.
 */
package app.maps

typealias LatLng2 = app.map.LatLng2
