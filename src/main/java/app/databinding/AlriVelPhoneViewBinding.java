/*
 * Binds the store signup phone layout: a next button, separate country code and phone number
 * fields, a title and a description. The inflate overloads create the views and call bind. Bind
 * finds all five children before the private constructor stores them, so each field is non-null
 * once an instance exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/store_signup_phone_view.xml.
 */
public final class AlriVelPhoneViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button btnNext;
    public final EditText countryCodeEditField;
    public final TextView description;
    public final EditText phoneEditField;
    public final TextView title;

    /**
     * The argument order matches bind's lookup order, with the two EditText values in different
     * positions. Swapping countryCodeEditField and phoneEditField would still compile but would
     * bind the wrong fields.
     */
    private AlriVelPhoneViewBinding(ConstraintLayout root, Button btnNext, EditText countryCodeEditField, TextView description, EditText phoneEditField, TextView title) {
        this.rootView = root;
        this.btnNext = btnNext;
        this.countryCodeEditField = countryCodeEditField;
        this.description = description;
        this.phoneEditField = phoneEditField;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AlriVelPhoneViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlriVelPhoneViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation, so the returned view is always this
        // layout's root. Attaching happens in the next step when requested.
        View view = inflater.inflate(R.layout.store_signup_phone_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static AlriVelPhoneViewBinding bind(View view) {
        Button btnNext = required(view, R.id.btnNext);
        EditText countryCodeEditField = required(view, R.id.countryCodeEditField);
        TextView description = required(view, R.id.description);
        EditText phoneEditField = required(view, R.id.phoneEditField);
        TextView title = required(view, R.id.title);
        return new AlriVelPhoneViewBinding((ConstraintLayout) view, btnNext, countryCodeEditField, description, phoneEditField, title);
    }

    /**
     * Shared by every lookup in bind: findChildViewById returns null for an absent id, and that
     * null is turned into a NullPointerException naming the id's resource.
     */
    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
