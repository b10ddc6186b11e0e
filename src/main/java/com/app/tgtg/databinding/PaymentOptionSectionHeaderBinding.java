/*
 * Binds the single title TextView of the payment option section header layout, keeping it with the
 * ConstraintLayout root. Both inflate overloads end in bind, so callers get either a complete
 * binding or an exception.
 */
package com.app.tgtg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/payment_option_section_header.xml.
 */
public final class PaymentOptionSectionHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView title;

    private PaymentOptionSectionHeaderBinding(ConstraintLayout root, TextView title) {
        this.rootView = root;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent drops the layout root's layout_ attributes, because LayoutInflater
     * builds layout params only from a parent.
     */
    public static PaymentOptionSectionHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentOptionSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards, so the view handed to bind is always the
        // layout root and never the parent.
        View view = inflater.inflate(R.layout.payment_option_section_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static PaymentOptionSectionHeaderBinding bind(View view) {
        // A view found under this id that is not a TextView throws ClassCastException here,
        // because the lookup's type comes from this variable.
        TextView title = required(view, R.id.title);
        return new PaymentOptionSectionHeaderBinding((ConstraintLayout) view, title);
    }

    private static <T extends View> T required(View view, int id) {
        // ViewBindings.findChildViewById searches the root's children and their descendants, so an
        // id carried by the root itself does not match.
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
