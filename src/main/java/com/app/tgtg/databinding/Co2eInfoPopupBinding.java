/*
 * Binds the CO2e info popup layout so callers reach its positive button as a typed field rather
 * than through findViewById. Every instance comes from bind, which both inflate overloads end in.
 * A binding holds the inflated root and the button for as long as it lives.
 */
package com.app.tgtg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/co2e_info_popup.xml.
 */
public final class Co2eInfoPopupBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button btnPositive;

    private Co2eInfoPopupBinding(ConstraintLayout root, Button btnPositive) {
        this.rootView = root;
        this.btnPositive = btnPositive;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater cannot turn the layout root's layout_ attributes into layout
     * params, so they are dropped.
     */
    public static Co2eInfoPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static Co2eInfoPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so that bind receives the layout root;
        // inflating with attach set would return the parent instead.
        View view = inflater.inflate(R.layout.co2e_info_popup, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static Co2eInfoPopupBinding bind(View view) {
        Button btnPositive = required(view, R.id.btnPositive);
        return new Co2eInfoPopupBinding((ConstraintLayout) view, btnPositive);
    }

    /**
     * T is inferred from the variable the result is assigned to, so a view found under the id but
     * of another class throws ClassCastException at that assignment.
     */
    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
