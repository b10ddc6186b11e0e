/*
 * Holds a text label and its RelativeLayout container, both final and set by the constructor.
 */
package app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TextRelativeHolder {
    public final TextView label;
    public final RelativeLayout container;
    
    public TextRelativeHolder(final TextView label, final RelativeLayout container) {
        this.label = label;
        this.container = container;
    }
}
