package app.ui.itemcards

import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FavoriteRowHolder

// The sold-out module's holder keeps its favourite prompt (layout id clSoldOutFavView) as
// rootLayout; the animators name it by the id and by its role.

internal val FavoriteRowHolder.clSoldOutFavView: ConstraintLayout get() = rootLayout

/** The favourite prompt, whose height the sold-out animation opens and closes. */
internal val FavoriteRowHolder.collapsibleView: ConstraintLayout get() = rootLayout
