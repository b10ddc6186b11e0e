/*
 * Groups the views of one favorite row: a root ConstraintLayout, a FavoriteIconView, a name text
 * and a RelativeLayout badge area. All are kept in final fields exactly as passed, with no lookup
 * or null checks, so a caller can hand the row around as one object.
 */
package app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.customview.FavoriteIconView;

public final class FavoriteRowHolder {
    public final ConstraintLayout rootLayout;
    public final FavoriteIconView favoriteIcon;
    public final TextView nameView;
    public final RelativeLayout badgeLayout;

    public FavoriteRowHolder(ConstraintLayout rootLayout, FavoriteIconView favoriteIcon, TextView nameView, RelativeLayout badgeLayout) {
        this.rootLayout = rootLayout;
        this.favoriteIcon = favoriteIcon;
        this.nameView = nameView;
        this.badgeLayout = badgeLayout;
    }
}
