/*
 * Holds an empty-state layout's root, icon and title; the constructor takes the root last, after
 * the icon and title.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EmptyStateBinding2 {

    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView titleText;

    public EmptyStateBinding2(ImageView iconView, TextView titleText, ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
    }
}
