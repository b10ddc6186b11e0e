package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the toolbar views for subclasses. Every field is set once.
 */
public abstract class ToolbarBaseBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    public final Button actionButton;
    public final ImageView backButton;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The root layout comes last here, unlike the sibling bases that take it first. Both TextViews
     * share a type, so swapping title and subtitle still compiles.
     */
    public ToolbarBaseBinding(Object obj, View view, Button button, ImageView imageView, TextView textView, TextView textView2, ConstraintLayout constraintLayout) {
        super(0, view, obj);
        this.actionButton = button;
        this.backButton = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.rootLayout = constraintLayout;
    }
}
