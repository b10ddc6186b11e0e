/*
 * Abstract binding for a list screen: a RecyclerView inside a swipe-refresh layout and a list
 * container, with a loading container, an error view, an empty-state text and an included
 * FavoritesBindingBase binding. It passes the root and binding component to ViewDataBinding and
 * stores the views. It accepts no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.tgtg.customview.GenericErrorView;

public abstract class ListFragmentBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    /**
     * A nested binding rather than a View; its own views are reached through it.
     */
    public final FavoritesBindingBase includedBinding;
    public final GenericErrorView errorView;
    public final LinearLayout listContainer;
    public final FrameLayout loadingContainer;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView emptyText;

    public ListFragmentBinding(Object obj, View view, FavoritesBindingBase favoritesBindingBase, GenericErrorView genericErrorView, LinearLayout linearLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, FrameLayout frameLayout, TextView textView) {
        // The 1 reserves one observable-field slot in ViewDataBinding, where the other bindings in
        // these files pass 0.
        super(obj, view, 1);
        this.includedBinding = favoritesBindingBase;
        this.errorView = genericErrorView;
        this.listContainer = linearLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.loadingContainer = frameLayout;
        this.emptyText = textView;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
