/*
 * Sealed set of list entries, each pairing a click action with a fixed type code from 0 to 4 by
 * subclass; two carry a read-only label, and TitledItem's text can change.
 */
package app.browsefilter

import android.view.View

sealed class FilterListItem(val type: Int, val action: (View) -> Unit) {

    class ActionOnlyItem(action: (View) -> Unit) : FilterListItem(0, action)

    class ToggleItem(action: (View) -> Unit) : FilterListItem(1, action)

    class TextActionItem(val label: String, action: (View) -> Unit) : FilterListItem(2, action)

    class LabeledActionItem(val label: String, action: (View) -> Unit) : FilterListItem(3, action)

    class TitledItem(var text: String, action: (View) -> Unit) : FilterListItem(4, action)
}
