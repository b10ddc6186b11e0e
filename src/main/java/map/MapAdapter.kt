/*
 * Gives app.map.MapAdapter the same name within the map package.
 */
package map

typealias MapAdapter = app.map.MapAdapter
