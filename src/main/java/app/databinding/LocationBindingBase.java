package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.customview.DiscoverLocationView;

public abstract class LocationBindingBase extends ViewDataBinding {

    public static final int fieldCount = 0;
    public final ConstraintLayout rootLayout;
    public final DiscoverLocationView locationView;

    /**
     * Both views are positional. In LocationBinding, rootLayout is the layout root and
     * locationView is its single indexed child.
     */
    public LocationBindingBase(Object bindingComponent, View root, ConstraintLayout rootLayout, DiscoverLocationView locationView) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.locationView = locationView;
    }
}
