package app.discover3

import android.view.View

/**
 * Scrolls a row's card list sideways by [offset] px at its next layout, then removes itself, so a
 * saved offset survives a list that was not laid out yet when its row attached.
 */
class ScrollOnLayoutChange(private val offset: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        view.removeOnLayoutChangeListener(this)
        view.scrollBy(offset, 0)
    }
}
