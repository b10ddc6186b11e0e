/*
 * Holds the views of one hidden-store list row: a LinearLayout root with a ConstraintLayout
 * container, three image views and a title. It has no inflate or bind, so callers build it through
 * the public constructor with views they have already found, and nothing is checked for null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/hidden_store_list_item.xml.
 */
public final class HiddenStoreListItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ConstraintLayout container;
    public final ImageView ivDelete;
    public final ImageView ivOpen;
    public final ImageView ivStoreLogo;
    public final TextView tvTitle;

    public HiddenStoreListItemBinding(LinearLayout root, ConstraintLayout container, ImageView ivDelete, ImageView ivOpen, ImageView ivStoreLogo, TextView tvTitle) {
        this.rootView = root;
        this.container = container;
        this.ivDelete = ivDelete;
        this.ivOpen = ivOpen;
        this.ivStoreLogo = ivStoreLogo;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
