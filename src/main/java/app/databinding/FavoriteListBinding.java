/*
 * Wraps the favourite list screen with view binding: a nested empty-state binding, an error view,
 * an overlay, the list and its swipe-to-refresh container, all under a LinearLayout root. bind
 * resolves each id below the root in order and throws on the first one that is missing. The
 * empty-state include is passed to FavoriteListEmptyStateBinding.bind, so its own required views
 * are checked as well. inflate adds the tree to the parent only when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;
import com.app.tgtg.customview.GenericErrorView;

/**
 * View binding for layout/favorite_list.xml.
 */
public final class FavoriteListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FavoriteListEmptyStateBinding emptyState;
    public final GenericErrorView errorView;
    public final View listOverlay;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    private FavoriteListBinding(LinearLayout root, FavoriteListEmptyStateBinding emptyState, GenericErrorView errorView, View listOverlay, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.rootView = root;
        this.emptyState = emptyState;
        this.errorView = errorView;
        this.listOverlay = listOverlay;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FavoriteListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FavoriteListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.favorite_list, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static FavoriteListBinding bind(View view) {
        View emptyStateView = required(view, R.id.emptyState);
        // The nested bind casts the include root to ConstraintLayout and looks up its three views,
        // so a malformed include fails here.
        FavoriteListEmptyStateBinding emptyState = FavoriteListEmptyStateBinding.bind(emptyStateView);
        GenericErrorView errorView = required(view, R.id.errorView);
        View listOverlay = required(view, R.id.listOverlay);
        // Field names and ids differ: recyclerView comes from favorites_rv and swipeRefresh from
        // swipeRefreshLayout.
        RecyclerView recyclerView = required(view, R.id.favorites_rv);
        SwipeRefreshLayout swipeRefresh = required(view, R.id.swipeRefreshLayout);
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new FavoriteListBinding((LinearLayout) view, emptyState, errorView, listOverlay, recyclerView, swipeRefresh);
    }

    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
