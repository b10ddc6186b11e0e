package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for navigation bar layouts with a back button, a content layout and a title. Subclasses
 * supply all three, and none is checked for null.
 */
public abstract class NavBarBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ImageButton backButton;
    public final LinearLayout contentLayout;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public NavBarBaseBinding(Object bindingComponent, View view, ImageButton backButton, LinearLayout contentLayout, TextView titleText) {
        super(0, view, bindingComponent);
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }
}
