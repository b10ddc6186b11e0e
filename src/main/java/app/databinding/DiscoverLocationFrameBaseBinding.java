/*
 * Holds the views of a location picker layout for data binding. A subclass maps the views and
 * passes in the root, the picker frame, the marker image and two text views. Three of these are
 * also looked up again by id from the root. setVariable takes no variable, so the class only gives
 * typed access to views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;

public abstract class DiscoverLocationFrameBaseBinding extends ViewDataBinding {
    // The same views under the names the custom views use (layout ids of discover_location_view_no_bg).
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public static final int defaultIndex = 0;
    public final FrameLayout discoverLocationPicker;
    public final TextView chooseRadiusText;
    public final ImageView mapMarker;
    public final TextView locationTitleText;
    public final ConstraintLayout rootLayout;

    public DiscoverLocationFrameBaseBinding(Object obj, View view, ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        // findViewById returns null when the id is absent under view. When
        // DiscoverLocationFrameBinding builds this class, the view found here is the same object
        // it passes as textView2, so titleView and locationTitleText name one view.
        this.titleView = view.findViewById(R.id.tvLocationTitle);
        this.subtitleView = view.findViewById(R.id.tvChooseRadius);
        this.iconView = view.findViewById(R.id.ivMapMarker);
        // The remaining fields take the constructor arguments in order: root, picker frame, marker
        // image, then the tvChooseRadius and tvLocationTitle texts.
        this.rootLayout = constraintLayout;
        this.discoverLocationPicker = frameLayout;
        this.mapMarker = imageView;
        this.chooseRadiusText = textView;
        this.locationTitleText = textView2;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
