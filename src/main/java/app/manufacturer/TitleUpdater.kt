/*
 * Sets the fragment's title text; throws if binding is null.
 */
package app.manufacturer

internal class TitleUpdater(private val owner: ManufacturerFragment) : (String) -> Unit {
    override fun invoke(title: String) {
        owner.binding!!.titleView.setText(title)
    }
}
