/*
 * Plain holder of three badge views, set once in its constructor. Unlike the layout bindings, it
 * has no root, inflate or bind, and it checks no view for null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of layout/item_badge_layout.xml, looked up by BadgeView itself.
 */
public final class BadgeBinding {
    public final ImageView ivBadgeIcon;
    public final TextView tvCategoryDescription;
    public final TextView tvCategoryTitle;

    public BadgeBinding(ImageView ivBadgeIcon, TextView tvCategoryDescription, TextView tvCategoryTitle) {
        this.ivBadgeIcon = ivBadgeIcon;
        this.tvCategoryDescription = tvCategoryDescription;
        this.tvCategoryTitle = tvCategoryTitle;
    }
}
