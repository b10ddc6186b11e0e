package app.observers

import androidx.lifecycle.Observer
import app.map.BrowseListFragment

/** The loading flag of a screen's view model, handed to the screen chosen by [kind] (4: the browse list). */
class TaggedLoadingObserver(private val kind: Int, private val target: Any) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        when (kind) {
            4 -> (target as BrowseListFragment).onLoadingChanged(value)
        }
    }
}
