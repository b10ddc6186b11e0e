/*
 * Callback that reruns reloadList on the given BrowseListFragment.
 */
package app.map

class ListReloadAction(private val fragment: BrowseListFragment) : () -> Unit {

    override fun invoke() {
        fragment.reloadList()
    }
}
