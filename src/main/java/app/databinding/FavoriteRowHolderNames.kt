package app.databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.customview.FavoriteIconView

// FavoriteRowHolder is the binding of item_view_sold_out_state (the sold-out module of the item
// screen). These name its views by the layout's ids and by the names that module's callers use.

/** clSoldOutFavView: the "add to favourites" prompt that collapses once the item is a favourite. */
val FavoriteRowHolder.clSoldOutFavView: ConstraintLayout get() = rootLayout
val FavoriteRowHolder.collapsibleView: ConstraintLayout get() = rootLayout

/** ibSoldOutFavorite: the prompt's heart button. */
val FavoriteRowHolder.ibSoldOutFavorite: FavoriteIconView get() = favoriteIcon
val FavoriteRowHolder.favoriteButton: FavoriteIconView get() = favoriteIcon
val FavoriteRowHolder.actionButton: FavoriteIconView get() = favoriteIcon

/** nextSaleStartTime: when the next sales window opens. */
val FavoriteRowHolder.nextSaleStartTime: TextView get() = nameView
val FavoriteRowHolder.nextSaleText: TextView get() = nameView
