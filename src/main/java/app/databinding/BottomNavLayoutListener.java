/*
 * Binds the bucket list layout: app bar, loading view, empty recommendation card, recycler view
 * and an included toolbar. The inflate overloads build the views and hand the root to bind. Bind
 * resolves every child and delegates the toolbar to BucketToolbarBinding, so the nested binding's
 * own checks run as part of this bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;
import com.app.tgtg.customview.RecommendationEmptyCard;
import com.app.tgtg.customview.TGTGLoadingView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding for layout/browse_bucket_view.xml, the bucket list screen (the class name is the one
 * BrowseBucketActivity imports).
 */
public final class BottomNavLayoutListener implements ViewBinding {
    /**
     * Unlike the other bindings here, the root is a CoordinatorLayout, and bind's cast throws
     * ClassCastException for any other root.
     */
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    public final TGTGLoadingView loadingView;
    public final RecommendationEmptyCard recommendationEmptyCard;
    public final RecyclerView rvView;
    /**
     * A nested binding, not a view. Its fields give the toolbar's back button and title, and its
     * getRoot is the included layout's LinearLayout.
     */
    public final BucketToolbarBinding toolbarBucket;

    private BottomNavLayoutListener(CoordinatorLayout root, AppBarLayout appBarLayout, TGTGLoadingView loadingView, RecommendationEmptyCard recommendationEmptyCard, RecyclerView rvView, BucketToolbarBinding toolbarBucket) {
        this.rootView = root;
        this.appBarLayout = appBarLayout;
        this.loadingView = loadingView;
        this.recommendationEmptyCard = recommendationEmptyCard;
        this.rvView = rvView;
        this.toolbarBucket = toolbarBucket;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static BottomNavLayoutListener inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomNavLayoutListener inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the view passed to bind is this layout's root even when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.browse_bucket_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static BottomNavLayoutListener bind(View view) {
        AppBarLayout appBarLayout = required(view, R.id.appBarLayout);
        TGTGLoadingView loadingView = required(view, R.id.loadingView);
        RecommendationEmptyCard recommendationEmptyCard = required(view, R.id.recommendationEmptyCard);
        RecyclerView rvView = required(view, R.id.rvView);
        // Looked up as a plain View by the include's id and then bound. A missing back button or
        // title inside the toolbar throws from BucketToolbarBinding, naming that inner id rather
        // than toolbarBucket.
        View toolbarBucketView = required(view, R.id.toolbarBucket);
        BucketToolbarBinding toolbarBucket = BucketToolbarBinding.bind(toolbarBucketView);
        return new BottomNavLayoutListener((CoordinatorLayout) view, appBarLayout, loadingView, recommendationEmptyCard, rvView, toolbarBucket);
    }

    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
