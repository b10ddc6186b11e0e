package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a button, a content layout and a label, all fixed at construction.
 */
public abstract class ButtonLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public final Button button;

    public final ConstraintLayout contentLayout;

    public final TextView label;

    public ButtonLayoutBinding(Object obj, View view, Button button, ConstraintLayout contentLayout, TextView label) {
        super(0, view, obj);
        this.button = button;
        this.contentLayout = contentLayout;
        this.label = label;
    }
}
