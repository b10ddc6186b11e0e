package app.databinding;

import android.widget.ImageView;

/**
 * Wraps a single ImageView. There is no null check, so it stores whatever it is given.
 */
public final class IconHolder {
    public final ImageView iconImage;
    /** The same view under the name FavoriteIconView uses. */
    public final ImageView icon;

    public IconHolder(ImageView imageView) {
        this.iconImage = imageView;
        this.icon = imageView;
    }
}
