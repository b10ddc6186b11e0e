/*
 * Holds the views of one dialog layout, with most fields typed as Object so that different layout
 * variants can share one class. layoutState records which variant built it: the first constructor
 * takes it from the caller, while the second fixes it at 2 for a layout of a button, text inputs
 * and text views. Nothing here reads the Object fields back, so their real types are known only
 * from the constructor that set them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogBindingHolder {
    public final ConstraintLayout root;
    public final Object inputField;
    public final Object titleView;
    public final Object inputLayout;
    public final Object errorView;
    public final Object hintView;
    public final Object subtitleView;
    public final View dividerView;
    public final Object extraView;
    // Tells which layout variant this holder was built for.
    public final int layoutState;
    
    public DialogBindingHolder(final ConstraintLayout root, final Object inputField, final Object titleView, final Object inputLayout, final Object hintView, final Object errorView, final Object subtitleView, final View dividerView, final Object extraView, final int layoutState) {
        this.layoutState = layoutState;
        this.root = root;
        this.inputField = inputField;
        this.titleView = titleView;
        this.inputLayout = inputLayout;
        this.hintView = hintView;
        this.errorView = errorView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
        this.extraView = extraView;
    }
    
    /**
     * Fills the fields from one fixed layout: the button becomes titleView, the EditText becomes
     * hintView and the third TextView becomes dividerView.
     */
    public DialogBindingHolder(final ConstraintLayout root, final Button button, final TextInputEditText textInputEditText, final TextInputLayout textInputLayout, final TextView textView, final EditText editText, final TextView textView2, final TextView textView3, final TextView textView4) {
        this.layoutState = 2;
        this.root = root;
        this.titleView = button;
        this.inputField = textInputEditText;
        this.inputLayout = textInputLayout;
        this.errorView = textView;
        this.hintView = editText;
        this.subtitleView = textView2;
        this.dividerView = (View)textView3;
        this.extraView = textView4;
    }
    
    public final ConstraintLayout getRoot() {
        // Both branches return root, so the result is the same for every layoutState.
        switch (this.layoutState) {
            default: {
                return this.root;
            }
            case 0: {
                return this.root;
            }
        }
    }
}
