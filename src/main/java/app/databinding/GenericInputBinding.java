/*
 * Holds the views of a text-input screen in six fields. The two constructors accept different view
 * types, so continueButton is a View and toolbar an Object. The inflate method builds the EditText
 * variant from generic_input_template and stops at the first required view it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;
import com.app.tgtg.customview.LargeIconButton;

import views.ViewFinder;

public final class GenericInputBinding {

    public final ConstraintLayout rootLayout;
    public final View continueButton;
    public final TextView description;
    public final View textField;
    public final Object toolbar;
    public final TextView errorView;

    /**
     * Stores an ImageView in continueButton and a LargeIconButton in both textField and toolbar.
     */
    public GenericInputBinding(ConstraintLayout rootLayout, TextView description, ImageView continueButton, LargeIconButton textField, LargeIconButton toolbar, TextView errorView) {
        this.rootLayout = rootLayout;
        this.description = description;
        this.continueButton = continueButton;
        this.textField = textField;
        this.toolbar = toolbar;
        this.errorView = errorView;
    }

    /**
     * Stores a Button in continueButton, an EditText in textField and a ToolbarBinding2 in
     * toolbar.
     */
    public GenericInputBinding(ConstraintLayout rootLayout, Button continueButton, TextView description, EditText textField, ToolbarBinding2 toolbar, TextView errorView) {
        this.rootLayout = rootLayout;
        this.continueButton = continueButton;
        this.description = description;
        this.textField = textField;
        this.toolbar = toolbar;
        this.errorView = errorView;
    }

    /**
     * Inflates with no parent and without attaching. It then looks up the button, description,
     * text field, toolbar and error view in that order, and each lookup runs only if the one
     * before it succeeded.
     */
    public static GenericInputBinding inflate(LayoutInflater inflater) {

        View view = inflater.inflate(R.layout.generic_input_template, null, false);
        // id always holds the id of the view currently being sought. If description is missing,
        // for example, the error names R.id.description.
        int id = R.id.btnContinue;
        Button continueButton = (Button) ViewFinder.findViewById(view, R.id.btnContinue);
        if (continueButton != null) {
            id = R.id.description;
            TextView description = (TextView) ViewFinder.findViewById(view, R.id.description);
            if (description != null) {
                id = R.id.textField;
                EditText textField = (EditText) ViewFinder.findViewById(view, R.id.textField);
                if (textField != null) {
                    id = R.id.toolbar;
                    View toolbar = ViewFinder.findViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        // The toolbar binding checks its own child views and can throw for them
                        // before the error view is looked up.
                        ToolbarBinding2 toolbarBinding = ToolbarBinding2.bind(toolbar);
                        id = R.id.tvError;
                        TextView errorView = (TextView) ViewFinder.findViewById(view, R.id.tvError);
                        if (errorView != null) {
                            // The root view is cast to ConstraintLayout, so a layout with a
                            // different root type fails with ClassCastException.
                            return new GenericInputBinding((ConstraintLayout) view, (Button) continueButton, (TextView) description, (EditText) textField, (ToolbarBinding2) toolbarBinding, (TextView) errorView);
                        }
                    }
                }
            }
        }
        // Turns the id of the missing view into its resource name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
