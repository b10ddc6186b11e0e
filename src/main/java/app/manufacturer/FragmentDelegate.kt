/*
 * Forwards a load request to the fragment's loadItems.
 */
package app.manufacturer

import app.list.LoadCallback

internal class FragmentDelegate(private val fragment: ManufacturerFragment) {

    fun onLoad() = fragment.loadItems()

}
