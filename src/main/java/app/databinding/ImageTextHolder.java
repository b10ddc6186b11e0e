/*
 * Pairs an icon view with its text label, both set once at construction.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTextHolder {
    public final ImageView icon;
    public final TextView label;
    
    public ImageTextHolder(final ImageView icon, final TextView label) {
        this.icon = icon;
        this.label = label;
    }
}
