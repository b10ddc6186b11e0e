package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for dialog layouts. Subclasses must pass the positive button before the negative one and
 * the title before the message.
 */
public abstract class DialogBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final Button positiveButton;
    public final Button negativeButton;
    public final TextView titleText;
    public final TextView messageText;
    public final ImageView iconView;
    public final View dividerView;
    public final TextView subtitleText;
    public final TextView footerText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Every view is stored as given, without null checks.
     */
    public DialogBaseBinding(Object bindingComponent, View view, Button positiveButton, Button negativeButton, TextView titleText, TextView messageText, ImageView iconView, View dividerView, TextView subtitleText, TextView footerText) {
        super(0, view, bindingComponent);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
