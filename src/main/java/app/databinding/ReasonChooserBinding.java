package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ReasonChooserBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final TextView reasonText;
    public final ConstraintLayout rootLayout;
    public final RadioButton reasonRadio;

    /**
     * Parameter order (radio, text, layout) differs from field order. obj goes to super as its
     * third argument, with 0 first.
     */
    public ReasonChooserBinding(View view, RadioButton radioButton, TextView textView, ConstraintLayout constraintLayout, Object obj) {
        super(0, view, obj);
        this.rootLayout = constraintLayout;
        this.reasonRadio = radioButton;
        this.reasonText = textView;
    }
}
