/*
 * Wraps the edit-data layout with view binding: fourteen named views plus the root, two of them
 * included toolbars wrapped in nested ToolbarBinding objects. inflate creates the tree without
 * attaching it and adds it to the parent only on request. It then delegates to bind, which
 * resolves each id in a fixed order and passes the results to the private constructor in that same
 * order. Every field is final and the constructor is private, so an instance comes only from bind
 * or inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/edit_data_view.xml.
 */
public final class EditDataBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout countryLayout;
    public final EditText firstField;
    /**
     * Nested binding of the include with id header; the included views are reached through this
     * object, not directly on the parent binding.
     */
    public final ToolbarBinding header;
    public final TextView hintView;
    public final ImageView icon;
    public final EditText secondField;
    /**
     * A second nested ToolbarBinding, for the include with id toolbar, kept separate from header.
     */
    public final ToolbarBinding toolbar;
    public final EditText emailInput;
    public final LinearLayout verifyEmailLayout;
    public final TextView verifyEmailDescription;
    public final Button resendEmailBtn;
    public final Button cancelEmailBtn;
    public final RecyclerView countryList;
    public final ProgressBar progressBar;

    private EditDataBinding(ConstraintLayout root, LinearLayout countryLayout, EditText firstField, ToolbarBinding header, TextView hintView, ImageView icon, EditText secondField, ToolbarBinding toolbar, EditText emailInput, LinearLayout verifyEmailLayout, TextView verifyEmailDescription, Button resendEmailBtn, Button cancelEmailBtn, RecyclerView countryList, ProgressBar progressBar) {
        this.rootView = root;
        this.countryLayout = countryLayout;
        this.firstField = firstField;
        this.header = header;
        this.hintView = hintView;
        this.icon = icon;
        this.secondField = secondField;
        this.toolbar = toolbar;
        this.emailInput = emailInput;
        this.verifyEmailLayout = verifyEmailLayout;
        this.verifyEmailDescription = verifyEmailDescription;
        this.resendEmailBtn = resendEmailBtn;
        this.cancelEmailBtn = cancelEmailBtn;
        this.countryList = countryList;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EditDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.edit_data_view, parent, false);
        // Passing true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static EditDataBinding bind(View view) {
        LinearLayout countryLayout = required(view, R.id.countryLayout);
        EditText firstField = required(view, R.id.firstField);
        // The include is looked up as a plain View first, so a missing include fails here with its
        // own id before ToolbarBinding.bind is called.
        View headerView = required(view, R.id.header);
        ToolbarBinding header = ToolbarBinding.bind(headerView);
        TextView hintView = required(view, R.id.hintView);
        ImageView icon = required(view, R.id.icon);
        EditText secondField = required(view, R.id.secondField);
        View toolbarView = required(view, R.id.toolbar);
        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
        EditText emailInput = required(view, R.id.emailInput);
        LinearLayout verifyEmailLayout = required(view, R.id.verifyEmailLayout);
        TextView verifyEmailDescription = required(view, R.id.verifyEmailDescription);
        Button resendEmailBtn = required(view, R.id.resendEmailBtn);
        Button cancelEmailBtn = required(view, R.id.cancelEmailBtn);
        // countryList is a RecyclerView here, unlike the ListView bound to the same id in the
        // country popup.
        RecyclerView countryList = required(view, R.id.countryList);
        ProgressBar progressBar = required(view, R.id.progressBar);
        // Argument order must match the constructor's parameter list. Several neighbours share a
        // type, such as the three EditText fields and the two ToolbarBinding values, so a swap
        // would still compile and bind the wrong view.
        return new EditDataBinding((ConstraintLayout) view, countryLayout, firstField, header, hintView, icon, secondField, toolbar, emailInput, verifyEmailLayout, verifyEmailDescription, resendEmailBtn, cancelEmailBtn, countryList, progressBar);
    }

    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
