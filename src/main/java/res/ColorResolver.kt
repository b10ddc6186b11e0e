/*
 * Gives app.color.ColorResolver the same name within the res package.
 */
package res

typealias ColorResolver = app.color.ColorResolver
