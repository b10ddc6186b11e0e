/*
 * Wraps the unlock hidden store layout, a ConstraintLayout root with one EditText, and exposes
 * that text field. inflate creates the view tree and passes it to bind, which looks the field up
 * by id, so a constructed binding never holds a null textField.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/unlock_hidden_store.xml.
 */
public final class UnlockHiddenStoreBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EditText textField;

    private UnlockHiddenStoreBinding(ConstraintLayout root, EditText textField) {
        this.rootView = root;
        this.textField = textField;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the root is inflated unattached and without parent-derived layout params.
     */
    public static UnlockHiddenStoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UnlockHiddenStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then adding by hand returns the root itself, while the parent
        // still supplies the layout params.
        View view = inflater.inflate(R.layout.unlock_hidden_store, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static UnlockHiddenStoreBinding bind(View view) {
        EditText textField = required(view, R.id.textField);
        // The given view must be the ConstraintLayout root, or the cast throws ClassCastException.
        return new UnlockHiddenStoreBinding((ConstraintLayout) view, textField);
    }

    private static <T extends View> T required(View view, int id) {
        // Only descendants are searched, so passing the EditText itself fails the lookup.
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            // The message carries the full resource name of the missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
