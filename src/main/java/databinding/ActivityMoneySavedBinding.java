/*
 * Binds the money saved screen's layout. The list, the note, the button, the divider and the error
 * view are held as plain views, and the toolbar and bottom bar as nested bindings of their
 * included layouts. bind is the one path to an instance, and inflate feeds it. The getters below
 * give the state handlers the same views under other names, so a field and its getter return one
 * object.
 */
package databinding;

import com.app.tgtg.customview.GenericErrorView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/activity_money_saved.xml.
 */
public final class ActivityMoneySavedBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Held as a binding so callers reach the bottom bar's own children; getErrorView returns its
     * root.
     */
    public final MoneySavedBottomBarBinding bottomNav;
    public final Button btnNoMagicBagsSaved;
    public final TextView message;
    public final RecyclerView rvMoneySaved;
    public final MoneySavedToolbarBinding toolbar;
    /**
     * Typed as a plain View, so any widget carrying the divider id satisfies bind.
     */
    public final View divider;
    public final GenericErrorView errorStateView;

    private ActivityMoneySavedBinding(ConstraintLayout root, MoneySavedBottomBarBinding bottomNav, Button btnNoMagicBagsSaved, TextView message, RecyclerView rvMoneySaved, MoneySavedToolbarBinding toolbar, View divider, GenericErrorView errorStateView) {
        this.rootView = root;
        this.bottomNav = bottomNav;
        this.btnNoMagicBagsSaved = btnNoMagicBagsSaved;
        this.message = message;
        this.rvMoneySaved = rvMoneySaved;
        this.toolbar = toolbar;
        this.divider = divider;
        this.errorStateView = errorStateView;
    }

    // The names the screen's state handlers (app.injection) use: the list, the estimate note and
    // the button are the content shown once loaded, with the bottom bar (total, info icon) and the
    // divider above it; the error view replaces them when loading fails.

    public RecyclerView getTitleView() {
        return rvMoneySaved;
    }

    public TextView getHintView() {
        return message;
    }

    public Button getSubtitleView() {
        return btnNoMagicBagsSaved;
    }

    public View getDividerView() {
        return divider;
    }

    public ConstraintLayout getErrorView() {
        return bottomNav.getRoot();
    }

    /**
     * Returns the whole nested binding, whereas getErrorView returns only its root view.
     */
    public MoneySavedBottomBarBinding getHeader() {
        return bottomNav;
    }

    public GenericErrorView getInputLayout() {
        return errorStateView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMoneySavedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is added to parent only after inflating, so a true attachToParent needs a non-null
     * parent.
     */
    public static ActivityMoneySavedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_money_saved, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static ActivityMoneySavedBinding bind(View view) {
        // An include is first found as a View by the include's id, then passed to its own binding
        // class.
        View bottomNavView = required(view, R.id.bottomNav);
        MoneySavedBottomBarBinding bottomNav = MoneySavedBottomBarBinding.bind(bottomNavView);
        Button btnNoMagicBagsSaved = required(view, R.id.btnNoMagicBagsSaved);
        TextView message = required(view, R.id.message);
        RecyclerView rvMoneySaved = required(view, R.id.rvMoneySaved);
        View toolbarView = required(view, R.id.toolbar);
        MoneySavedToolbarBinding toolbar = MoneySavedToolbarBinding.bind(toolbarView);
        View divider = required(view, R.id.divider);
        // The checks run in the order written, so the first id missing in this order is the one
        // reported. With both message and divider absent, the exception names message.
        GenericErrorView errorStateView = required(view, R.id.errorStateView);
        // The root is cast to ConstraintLayout; another root type throws ClassCastException.
        return new ActivityMoneySavedBinding((ConstraintLayout) view, bottomNav, btnNoMagicBagsSaved, message, rvMoneySaved, toolbar, divider, errorStateView);
    }

    private static <T extends View> T required(View view, int id) {
        // Searches the root's children and their subtrees, never the root view itself.
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
