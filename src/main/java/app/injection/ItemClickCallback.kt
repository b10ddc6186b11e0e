/*
 * Receives clicks on a list row and on its info target, each given by adapter position.
 */
package app.injection

interface ItemClickCallback {
    fun onItemClick(position: Int)

    fun onItemInfoClick(position: Int)
}
