/*
 * Gives app.map.MapAdapter the same name within the maps package.
 */
package maps

typealias MapAdapter = app.map.MapAdapter
