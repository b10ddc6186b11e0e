package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;
import com.app.tgtg.customview.GenericErrorView;

/**
 * View binding for layout/money_saved_stats.xml.
 */
public final class MoneySavedStatsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final GenericErrorView errorView;
    public final RecyclerView itemList;
    public final SwipeRefreshLayout swipeRefresh;

    private MoneySavedStatsBinding(ConstraintLayout root, GenericErrorView errorView, RecyclerView itemList, SwipeRefreshLayout swipeRefresh) {
        this.rootView = root;
        this.errorView = errorView;
        this.itemList = itemList;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MoneySavedStatsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MoneySavedStatsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.money_saved_stats, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static MoneySavedStatsBinding bind(View view) {
        GenericErrorView errorView = required(view, R.id.errorView);
        RecyclerView itemList = required(view, R.id.itemList);
        SwipeRefreshLayout swipeRefresh = required(view, R.id.swipeRefresh);
        return new MoneySavedStatsBinding((ConstraintLayout) view, errorView, itemList, swipeRefresh);
    }

    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
