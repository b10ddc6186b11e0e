package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.tgtg.R;

/**
 * View binding for the toolbar row (layout/toolbar_layout.xml and the same row written into the
 * menu screens): the LinearLayout itself, its back button, title and action button.
 */
public final class ToolbarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton actionButton;
    public final ImageButton backButton;
    public final TextView titleText;
    public final LinearLayout toolbar;

    private ToolbarBinding(LinearLayout rootView, ImageButton actionButton, ImageButton backButton, LinearLayout toolbar, TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds a toolbar row. Throws NullPointerException naming the first id that is missing.
     */
    public static ToolbarBinding bind(View view) {
        ImageButton actionButton = required(view, R.id.ibAction);
        ImageButton backButton = required(view, R.id.ivToolbarBack);
        LinearLayout toolbar = (LinearLayout) view;
        TextView titleText = required(view, R.id.tvToolbarTitle);
        return new ToolbarBinding(toolbar, actionButton, backButton, toolbar, titleText);
    }

    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
