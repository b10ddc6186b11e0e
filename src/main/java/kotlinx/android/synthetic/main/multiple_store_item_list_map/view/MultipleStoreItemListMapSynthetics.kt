package kotlinx.android.synthetic.main.multiple_store_item_list_map.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.tgtg.R

/**
 * The views of multiple_store_item_list_map.xml looked up from a view of that layout, as the removed Kotlin Android
 * Extensions plugin generated them for `import kotlinx.android.synthetic.main.multiple_store_item_list_map.view.*`.
 */

val View.logo: ImageView
    get() = findViewById(R.id.logo)

val View.storeName: TextView
    get() = findViewById(R.id.storeName)

val View.itemName: TextView
    get() = findViewById(R.id.itemName)

val View.itemInfo: TextView
    get() = findViewById(R.id.itemInfo)

val View.stockIcon: TextView
    get() = findViewById(R.id.stockIcon)
