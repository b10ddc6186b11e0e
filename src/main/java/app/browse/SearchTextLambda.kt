/*
 * Forwards each new search text to the fragment's filter list as a callback.
 */
package app.browse

class SearchTextLambda(
    private val owner: BrowseFragment,
) : (String) -> Unit {

    override fun invoke(newText: String) {
        // The !! throws NullPointerException if binding is null when this runs.
        owner.binding!!.filterList.applyFilter(newText)
    }
}
