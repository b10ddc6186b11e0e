package app.discover2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.model.DiscoverItem

/**
 * Base of the cards in the discover rows and item lists: holds the shown item, the clickable
 * container and the favourite-button action; subclasses inflate their layout and draw the item
 * when it is set.
 */
abstract class DiscoverItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    open var item: DiscoverItem? = null

    /** The card's root container, set by the subclass after inflating. */
    var itemContainer: View? = null

    /** Run when the card's favourite button is tapped. */
    var favoriteOnClickLister: (() -> Unit)? = null

    private val viewCache = HashMap<Int, View?>()

    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }
}
