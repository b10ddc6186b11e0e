/*
 * Performs Hilt field injection for the item view screen the first time its context becomes
 * available, using the activity's generated component.
 */
package app.itemview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.tgtg.activities.itemview.ItemViewActivity;

/**
 * Runs field injection for ItemViewActivity once, when its context becomes available.
 */
public final class ItemViewInjector implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public ItemViewInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context any) {
        if (activity.injected == false) {
            // The flag is set before injecting, so a repeat callback skips this block.
            activity.injected = true;
            ItemViewInjection hiltItemView = (ItemViewInjection) activity.generatedComponent();
            hiltItemView.injectItemView((ItemViewActivity) activity);
        }
    }
}
