/*
 * Binds the terms check layout, whose root is a LinearLayout, to four typed fields: the
 * mail-consent and terms checkboxes, each with its text view. Both inflate overloads hand the
 * inflated root to bind. bind resolves every id before it constructs the binding, so no field is
 * ever left null.
 */
package com.app.tgtg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/terms_check_view.xml.
 */
public final class TermsCheckViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CheckBox cbMailConsent;
    public final CheckBox cbTerms;
    public final TextView tvMailConsent;
    public final TextView tvTerms;

    private TermsCheckViewBinding(LinearLayout root, CheckBox cbMailConsent, CheckBox cbTerms, TextView tvMailConsent, TextView tvTerms) {
        this.rootView = root;
        this.cbMailConsent = cbMailConsent;
        this.cbTerms = cbTerms;
        this.tvMailConsent = tvMailConsent;
        this.tvTerms = tvTerms;
    }

    /**
     * Returns the root typed as LinearLayout, narrowing the View return type that ViewBinding
     * declares.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TermsCheckViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated unattached so that bind gets the layout root; attachToParent then needs a non-null
     * parent.
     */
    public static TermsCheckViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.terms_check_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static TermsCheckViewBinding bind(View view) {
        CheckBox cbMailConsent = required(view, R.id.cbMailConsent);
        CheckBox cbTerms = required(view, R.id.cbTerms);
        TextView tvMailConsent = required(view, R.id.tvMailConsent);
        TextView tvTerms = required(view, R.id.tvTerms);
        // The cast requires a LinearLayout root; it runs only after all four lookups have
        // succeeded.
        return new TermsCheckViewBinding((LinearLayout) view, cbMailConsent, cbTerms, tvMailConsent, tvTerms);
    }

    private static <T extends View> T required(View view, int id) {
        // findChildViewById also returns null when the given view is not a ViewGroup, so such a
        // view fails here with the missing-id message.
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
