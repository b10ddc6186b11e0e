/*
 * Exposes the owning fragment's filter reset as a plain no-argument callback.
 */
package app.browse

class RefreshLambda(
    private val owner: BrowseFragment,
) : () -> Unit {

    override fun invoke() = owner.resetFilter()
}
