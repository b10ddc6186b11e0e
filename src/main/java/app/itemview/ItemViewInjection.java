package app.itemview;

import com.app.tgtg.activities.itemview.ItemViewActivity;

/**
 * Entry point that performs field injection for ItemViewActivity.
 */
public interface ItemViewInjection {
    /**
     * ItemViewInjector calls this at most once per activity, guarded by its injected flag.
     */
    void injectItemView(ItemViewActivity itemViewActivity);

}
