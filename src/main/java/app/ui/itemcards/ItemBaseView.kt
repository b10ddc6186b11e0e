/*
 * Provides a linear-layout base view that holds one nullable item for subclasses to display.
 */
package app.ui.itemcards

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.app.tgtg.model.remote.item.response.Item

abstract class ItemBaseView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    var item: Item? = null
}
