package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Pairs a container with its icon. Both fields are set once.
 */
public final class LinearImageHolder {
    public final LinearLayout container;
    public final ImageView icon;

    /** The container is the whole button layout, as a view binding's root. */
    public LinearLayout getRoot() {
        return container;
    }
    
    public LinearImageHolder(final LinearLayout container, final ImageView icon) {
        this.container = container;
        this.icon = icon;
    }
}
