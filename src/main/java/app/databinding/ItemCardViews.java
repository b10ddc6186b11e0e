/*
 * Plain holder for a card row's views: an icon, a divider, an arrow and a label, all set once in
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ItemCardViews {
    public final ImageView arrowImage;
    public final View divider;
    public final ImageView iconImage;
    public final TextView labelText;

    /**
     * The cardView argument is accepted but is not kept in any field.
     */
    public ItemCardViews(ImageView iconImage, View divider, CardView cardView, ImageView arrowImage, TextView labelText) {
        this.iconImage = iconImage;
        this.divider = divider;
        this.arrowImage = arrowImage;
        this.labelText = labelText;
    }
}
