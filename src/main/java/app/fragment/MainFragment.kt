package app.fragment

import androidx.fragment.app.Fragment
import app.util.MainNavigator

/**
 * Base of the fragments the main screen shows as its tabs (discover, browse, favourites,
 * manufacturers, my store, more). The main activity holds the selected tab under this type, and
 * the navigator tags each tab's fragment with the name of its [destination].
 */
abstract class MainFragment : Fragment() {
    abstract val destination: MainNavigator.Destination

    /**
     * Called before the main screen replaces this tab from inside it (e.g. a link to the
     * manufacturer tab): the tab drops what it shows only for the moment. Nothing by default.
     */
    open fun resetState() {}
}

