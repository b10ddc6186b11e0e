package databinding;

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
    public final MoneySavedBottomBarBinding bottomNav;
    public final Button btnNoMagicBagsSaved;
    public final TextView message;
    public final RecyclerView rvMoneySaved;
    public final MoneySavedToolbarBinding toolbar;

    private ActivityMoneySavedBinding(ConstraintLayout root, MoneySavedBottomBarBinding bottomNav, Button btnNoMagicBagsSaved, TextView message, RecyclerView rvMoneySaved, MoneySavedToolbarBinding toolbar) {
        this.rootView = root;
        this.bottomNav = bottomNav;
        this.btnNoMagicBagsSaved = btnNoMagicBagsSaved;
        this.message = message;
        this.rvMoneySaved = rvMoneySaved;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMoneySavedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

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
        View bottomNavView = required(view, R.id.bottomNav);
        MoneySavedBottomBarBinding bottomNav = MoneySavedBottomBarBinding.bind(bottomNavView);
        Button btnNoMagicBagsSaved = required(view, R.id.btnNoMagicBagsSaved);
        TextView message = required(view, R.id.message);
        RecyclerView rvMoneySaved = required(view, R.id.rvMoneySaved);
        View toolbarView = required(view, R.id.toolbar);
        MoneySavedToolbarBinding toolbar = MoneySavedToolbarBinding.bind(toolbarView);
        return new ActivityMoneySavedBinding((ConstraintLayout) view, bottomNav, btnNoMagicBagsSaved, message, rvMoneySaved, toolbar);
    }

    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
