/*
 * Predicate that is true only when its argument is a SearchCardView, usable with any filter that
 * takes an (Any) -> Boolean.
 */
package app.discover3

import app.discover.SearchCardView

object CardTypeFilter : Function1<Any, Boolean> {
    override fun invoke(p1: Any): Boolean = p1 is SearchCardView
}
