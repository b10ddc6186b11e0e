/*
 * Binding base for the discover_donation_view layout. It exposes the layout's button, content
 * container and label as final fields set by a subclass constructor. inflate creates the view tree
 * through DataBindingUtil, and setVariable accepts no variable id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public final Button button;

    public final ConstraintLayout contentLayout;

    public final TextView label;

    public ButtonLayoutBinding(Object obj, View view, Button button, ConstraintLayout contentLayout, TextView label) {
        // Local field count 0: no observable fields are tracked for this layout.
        super(obj, view, 0);
        this.button = button;
        this.contentLayout = contentLayout;
        this.label = label;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static ButtonLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The returned binding must be a ButtonLayoutBinding, since it is cast to that type here.
        return DataBindingUtil.inflate(inflater, R.layout.discover_donation_view, parent, attachToParent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller attaches the root and its
     * layout params are not applied.
     */
    public static ButtonLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
