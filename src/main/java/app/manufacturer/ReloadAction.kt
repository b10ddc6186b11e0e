/*
 * A no-argument callback that asks the fragment to refresh its items.
 */
package app.manufacturer

internal class ReloadAction(private val fragment: ManufacturerFragment) : () -> Unit {

    override fun invoke() = fragment.refreshItems()

}
