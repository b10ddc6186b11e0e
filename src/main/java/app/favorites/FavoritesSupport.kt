package app.favorites

import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.FavoriteListBinding
import com.app.tgtg.R

/** The heart of a favourites row was tapped: the item's favourite state flips (see [FavoriteToggleAction]). */
fun FavoriteItemState.handleFavoriteAction() = FavoriteToggleAction(this).invoke(itemBinding.favIcon)

/** The row itself was tapped: the item's details open through the fragment. */
fun FavoriteItemState.navigate() = itemChangedCallback.onItemClick(item)

/** The list's pull-to-refresh layout. */
val FavoriteListBinding.refreshLayout: SwipeRefreshLayout get() = swipeRefresh

/** The screen title (tvTitle); it takes the top inset and shows the bucket title. */
val FavoriteListBinding.header: TextView get() = root.findViewById(R.id.tvTitle)

/** The title text the favourites bucket sends. */
val FavoriteListBinding.emptyText: TextView get() = header

/** The error view sits in the list binding itself. */
val FavoriteListBinding.includedBinding: FavoriteListBinding get() = this
