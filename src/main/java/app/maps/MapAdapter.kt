/*
 * Makes the map package's adapter interface available under app.maps.
 */
package app.maps

typealias MapAdapter = app.map.MapAdapter
