/*
 * Binds a payment option row's five views (arrow, expired tag, icon, title and trash can) to typed
 * public fields that are read once, when the binding is made. Both inflate overloads inflate the
 * row and pass it to bind. bind looks up every id before it builds the object, so a binding exists
 * only when all five views were found.
 */
package com.app.tgtg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/payment_option_list_item.xml.
 */
public final class PaymentOptionListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView arrow;
    public final TextView expiredTag;
    public final ImageView icon;
    public final TextView title;
    public final ImageView trashCan;

    /**
     * Private, so bind is the only way to create a binding; the final fields keep whichever views
     * bind passed in.
     */
    private PaymentOptionListItemBinding(ConstraintLayout root, ImageView arrow, TextView expiredTag, ImageView icon, TextView title, ImageView trashCan) {
        this.rootView = root;
        this.arrow = arrow;
        this.expiredTag = expiredTag;
        this.icon = icon;
        this.title = title;
        this.trashCan = trashCan;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PaymentOptionListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentOptionListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.payment_option_list_item, parent, false);
        // When attachToParent is true the parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static PaymentOptionListItemBinding bind(View view) {
        ImageView arrow = required(view, R.id.arrow);
        TextView expiredTag = required(view, R.id.expiredTag);
        ImageView icon = required(view, R.id.icon);
        TextView title = required(view, R.id.title);
        ImageView trashCan = required(view, R.id.trashCan);
        // The cast runs after all five lookups. A view lacking one of the ids therefore fails with
        // the missing-id error first, and a view that has every id but a root other than
        // ConstraintLayout fails with ClassCastException.
        return new PaymentOptionListItemBinding((ConstraintLayout) view, arrow, expiredTag, icon, title, trashCan);
    }

    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
