/*
 * Binds the terms acceptance screen's views to typed public fields. These are the back and sign-up
 * buttons, the content container, the country text, the header, the loading bar and a
 * TermsConsentView. Inflation always goes through bind, which resolves all seven ids in field
 * order and only then wraps the ConstraintLayout root. Callers therefore get a binding with every
 * field set, or an exception.
 */
package com.app.tgtg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;
import com.app.tgtg.activities.login.terms.TermsConsentView;

/**
 * View binding for layout/terms_access_view.xml.
 */
public final class TermsAccessViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageButton btnBack;
    public final Button btnSignup;
    public final LinearLayout content;
    public final TextView etCountryText;
    public final TextView header;
    public final ProgressBar loading;
    public final TermsConsentView termsView;

    private TermsAccessViewBinding(ConstraintLayout root, ImageButton btnBack, Button btnSignup, LinearLayout content, TextView etCountryText, TextView header, ProgressBar loading, TermsConsentView termsView) {
        this.rootView = root;
        this.btnBack = btnBack;
        this.btnSignup = btnSignup;
        this.content = content;
        this.etCountryText = etCountryText;
        this.header = header;
        this.loading = loading;
        this.termsView = termsView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout root's layout_ attributes are not applied.
     */
    public static TermsAccessViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TermsAccessViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.terms_access_view, parent, false);
        // Adding the view here, rather than letting the inflater attach it, keeps the return value
        // the layout root. A null parent with attachToParent true throws NullPointerException on
        // this line.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static TermsAccessViewBinding bind(View view) {
        // Lookups run in field order, so when several ids are missing the error names the first
        // absent one, checked in the order btnBack, btnSignup, content, etCountryText, header,
        // loading, termsView.
        ImageButton btnBack = required(view, R.id.btnBack);
        Button btnSignup = required(view, R.id.btnSignup);
        LinearLayout content = required(view, R.id.content);
        TextView etCountryText = required(view, R.id.etCountryText);
        TextView header = required(view, R.id.header);
        ProgressBar loading = required(view, R.id.loading);
        // The custom TermsConsentView goes through the same generic lookup; its type comes from
        // this variable, so a different view under termsView throws ClassCastException.
        TermsConsentView termsView = required(view, R.id.termsView);
        return new TermsAccessViewBinding((ConstraintLayout) view, btnBack, btnSignup, content, etCountryText, header, loading, termsView);
    }

    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
