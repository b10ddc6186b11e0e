package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the location frame views for subclasses. Every field is final and set once.
 */
public abstract class DiscoverLocationFrameBaseBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    public final FrameLayout discoverLocationPicker;
    public final TextView chooseRadiusText;
    public final ImageView mapMarker;
    public final TextView locationTitleText;
    public final ConstraintLayout rootLayout;

    /**
     * Parameter order differs from field order. The first TextView becomes chooseRadiusText and
     * the second locationTitleText.
     */
    public DiscoverLocationFrameBaseBinding(Object obj, View view, ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, TextView textView, TextView textView2) {
        super(0, view, obj);
        this.rootLayout = constraintLayout;
        this.discoverLocationPicker = frameLayout;
        this.mapMarker = imageView;
        this.chooseRadiusText = textView;
        this.locationTitleText = textView2;
    }
}
