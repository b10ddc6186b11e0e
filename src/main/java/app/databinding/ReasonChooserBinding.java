/*
 * Abstract binding for one selectable reason row, made up of a radio button, its text and a
 * ConstraintLayout root. The static inflate methods build it from bad_order_rating_tag through
 * DataBindingUtil. The generic result is returned as this type, so a layout that maps elsewhere
 * throws ClassCastException.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public abstract class ReasonChooserBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final TextView reasonText;
    public final ConstraintLayout rootLayout;
    public final RadioButton reasonRadio;

    /**
     * The root view comes first and the binding component last, unlike the sibling bindings; this
     * constructor puts them back in ViewDataBinding's order.
     */
    public ReasonChooserBinding(View view, RadioButton radioButton, TextView textView, ConstraintLayout constraintLayout, Object obj) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.reasonRadio = radioButton;
        this.reasonText = textView;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static ReasonChooserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.bad_order_rating_tag, parent, attachToParent);
    }

    public static ReasonChooserBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller adds the root view.
        return inflate(inflater, null, false);
    }
}
