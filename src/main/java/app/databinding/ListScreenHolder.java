/*
 * Holds the views of a list screen: the root, an error view, the item RecyclerView and the
 * swipe-to-refresh layout, plus an adapter holder and fragmentHost. Every field is final and set
 * only by the constructor, and the class has no behaviour of its own.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.tgtg.customview.GenericErrorView;

public final class ListScreenHolder {
    public final ConstraintLayout root;
    public final ListAdapter adapterHolder;
    public final GenericErrorView errorView;
    public final RecyclerView itemList;
    public final SwipeRefreshLayout refresh;
    public final androidx.fragment.app.l0_2 fragmentHost;
    
    public ListScreenHolder(final ConstraintLayout root, final ListAdapter adapterHolder, final GenericErrorView errorView, final RecyclerView itemList, final SwipeRefreshLayout refresh, final androidx.fragment.app.l0_2 fragmentHost) {
        this.root = root;
        this.adapterHolder = adapterHolder;
        this.errorView = errorView;
        this.itemList = itemList;
        this.refresh = refresh;
        this.fragmentHost = fragmentHost;
    }
}
