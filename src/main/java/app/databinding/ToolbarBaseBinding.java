/*
 * Gives typed access to an error view's views, inflated from generic_error_view through
 * DataBindingUtil. Four fields are found by id from the root in the constructor, and five more are
 * passed in by a subclass. setVariable refuses every variable, so the class only exposes views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    // The same views under the names the custom views use (layout ids of generic_error_view).
    public final Button errorActionBtn;
    public final ImageView errorImage;
    public final TextView errorTitle;
    public final TextView errorDescription;
    public static final int defaultIndex = 0;
    public final Button actionButton;
    public final ImageView backButton;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    public ToolbarBaseBinding(Object obj, View view, Button button, ImageView imageView, TextView textView, TextView textView2, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.errorActionBtn = view.findViewById(R.id.errorActionBtn);
        this.errorImage = view.findViewById(R.id.errorImage);
        this.errorTitle = view.findViewById(R.id.errorTitle);
        // errorDescription reads the errorMessage id. Like the three lookups above it, it is null
        // if the tree lacks that id.
        this.errorDescription = view.findViewById(R.id.errorMessage);
        // The passed views are kept as given, in argument order: button, back image, title,
        // subtitle, root.
        this.actionButton = button;
        this.backButton = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.rootLayout = constraintLayout;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static ToolbarBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result is cast to ToolbarBaseBinding, so the binding class for generic_error_view
        // must extend it or a ClassCastException follows.
        return DataBindingUtil.inflate(inflater, R.layout.generic_error_view, parent, attachToParent);
    }

    public static ToolbarBaseBinding inflate(LayoutInflater inflater) {
        // Passing no parent returns the root detached. Its layout_ attributes are ignored, since
        // there is no parent to build layout parameters from.
        return inflate(inflater, null, false);
    }
}
