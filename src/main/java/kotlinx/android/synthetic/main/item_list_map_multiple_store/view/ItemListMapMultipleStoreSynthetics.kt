/*
 * Exposes each view of the multiple-store map row as an extension property on any View. Each
 * property resolves its view by id with findViewById on every read rather than caching it.
 */
package kotlinx.android.synthetic.main.item_list_map_multiple_store.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R

/**
 * The views of item_list_map_multiple_store.xml looked up from a view of that layout, as the removed Kotlin
 * Android Extensions plugin generated them for `import kotlinx.android.synthetic.main.item_list_map_multiple_store.view.*`.
 */

val View.multipleStoreView: LinearLayout
    get() = findViewById(R.id.multipleStoreView)

/**
 * Returns the first match under the receiver. A missing id throws NullPointerException, since the
 * declared type is not nullable.
 */
val View.multipleStoreHeader: LinearLayout
    get() = findViewById(R.id.multipleStoreHeader)

val View.tvMultipleItemCounter: TextView
    get() = findViewById(R.id.tvMultipleItemCounter)

val View.arrowView: ImageView
    get() = findViewById(R.id.arrowView)

val View.multipleStoreCollapsedView: LinearLayout
    get() = findViewById(R.id.multipleStoreCollapsedView)

val View.logoLayout: LinearLayout
    get() = findViewById(R.id.logoLayout)

val View.moreStoreIcon: TextView
    get() = findViewById(R.id.moreStoreIcon)

val View.multipleStoreExpandedView: LinearLayout
    get() = findViewById(R.id.multipleStoreExpandedView)

/**
 * The generic lookup takes RecyclerView from the declared type, so a different view class under
 * this id throws ClassCastException.
 */
val View.multipleStoreItemList: RecyclerView
    get() = findViewById(R.id.multipleStoreItemList)
