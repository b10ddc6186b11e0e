package app.databinding;

import android.widget.ImageView;

/**
 * Wraps a single ImageView. There is no null check, so it stores whatever it is given.
 */
public final class IconHolder {
    public final ImageView iconImage;

    public IconHolder(ImageView imageView) {
        this.iconImage = imageView;
    }
}
