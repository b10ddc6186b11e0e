/*
 * Pairs a nullable payload with the integer type code the adapter switches on.
 */
package app.list

class ListItem<T>(val item: T?, itemType: Int) {
    val type = itemType
}
