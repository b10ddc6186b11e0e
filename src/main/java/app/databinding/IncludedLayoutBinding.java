package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the favourite tooltip included in the item detail layout (item_view_view:
 * favoriteTooltip with favoriteTooltipMain and its triangle). toolTip is the whole card that the
 * item screen fades in and hides.
 */
public final class IncludedLayoutBinding {
    public final ConstraintLayout toolTip;
    public final ConstraintLayout favoriteTooltipMain;
    public final ConstraintLayout favoriteTooltip;
    public final View triangle;

    public IncludedLayoutBinding(ConstraintLayout rootView, ConstraintLayout favoriteTooltipMain, ConstraintLayout favoriteTooltip, View triangle) {
        this.toolTip = rootView;
        this.favoriteTooltipMain = favoriteTooltipMain;
        this.favoriteTooltip = favoriteTooltip;
        this.triangle = triangle;
    }

    public ConstraintLayout getRoot() {
        return toolTip;
    }
}
