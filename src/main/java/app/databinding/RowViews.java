/*
 * Plain holder for a row's views: a LinearLayout container with an icon and a label, set once in
 * the constructor.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RowViews {
    public final LinearLayout containerLayout;
    public final ImageView iconImage;
    public final TextView labelText;

    public RowViews(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.containerLayout = linearLayout;
        this.iconImage = imageView;
        this.labelText = textView;
    }
}
