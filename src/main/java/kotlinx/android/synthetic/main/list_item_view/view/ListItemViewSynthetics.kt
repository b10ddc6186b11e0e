/*
 * Gives any View typed accessors for the parts of a list row, from cover image and logo to stock,
 * rating, distance and the two price texts. Each read runs findViewById again, so code that binds
 * list rows pays a tree search per access.
 */
package kotlinx.android.synthetic.main.list_item_view.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView

/**
 * The views of list_item_view.xml looked up from a view of that layout, as the removed Kotlin Android
 * Extensions plugin generated them for `import kotlinx.android.synthetic.main.list_item_view.view.*`.
 */

val View.ivStoreCoverImage: ImageView
    get() = findViewById(R.id.ivStoreCoverImage)

val View.gradient: LinearLayout
    get() = findViewById(R.id.gradient)

val View.ivStoreLogo: ImageView
    get() = findViewById(R.id.ivStoreLogo)

val View.stockLayout: LinearLayout
    get() = findViewById(R.id.stockLayout)

val View.tvStockImage: ImageView
    get() = findViewById(R.id.tvStockImage)

val View.tvStockText: TextView
    get() = findViewById(R.id.tvStockText)

val View.tvNew: TextView
    get() = findViewById(R.id.tvNew)

/**
 * Cast to FavoriteIconView by the declared type; a plain view under this id fails with
 * ClassCastException.
 */
val View.favIcon: FavoriteIconView
    get() = findViewById(R.id.favIcon)

val View.storeName: TextView
    get() = findViewById(R.id.storeName)

val View.itemName: TextView
    get() = findViewById(R.id.itemName)

val View.tvPickupTimes: TextView
    get() = findViewById(R.id.tvPickupTimes)

val View.ratingIcon: ImageView
    get() = findViewById(R.id.ratingIcon)

val View.itemRating: TextView
    get() = findViewById(R.id.itemRating)

/**
 * Typed as plain View, so only View members such as visibility and layout parameters are reachable
 * without a cast.
 */
val View.distanceSeparator: View
    get() = findViewById(R.id.distanceSeparator)

val View.space: View
    get() = findViewById(R.id.space)

val View.distance: TextView
    get() = findViewById(R.id.distance)

val View.tvOldPrice: TextView
    get() = findViewById(R.id.tvOldPrice)

val View.tvPrice: TextView
    get() = findViewById(R.id.tvPrice)
