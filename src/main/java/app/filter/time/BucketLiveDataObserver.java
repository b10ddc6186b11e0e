/*
 * Forwards each value from an observed LiveData to a stored one-argument callback, with an int
 * chosen at construction selecting one of five switch branches. Cases 0 to 3 and default run the
 * same two steps: a check on the callback through Intrinsics.checkParameter, then invoke with the
 * value unchanged. The type value therefore never changes what the callback receives.
 */
package app.filter.time;

import androidx.lifecycle.Observer;

import com.app.tgtg.activities.filter.FilterActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity;
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity;

import app.discover3.DiscoverFragment;

import functions.UnaryFunction;

import runtime.Intrinsics;

public final class BucketLiveDataObserver implements Observer {
    /**
     * Values 0 to 3 have their own case; anything else, such as 4 or -1, takes the default branch.
     */
    public final int type;
    public final UnaryFunction callback;

    public BucketLiveDataObserver(int i, UnaryFunction function) {
            this.type = i;
            this.callback = function;
        }

    @Override
    public final void onChanged(Object obj) {
        // No branch inspects, casts or converts obj, so a null emission reaches the callback as
        // null.
        switch (this.type) {
            case 0: {
                UnaryFunction function = this.callback;
                int i = FilterActivity.DEFAULT_INDEX;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
            case 1: {
                UnaryFunction function = this.callback;
                int i = ItemViewActivity.DEFAULT_ID;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
            case 2: {
                UnaryFunction function = this.callback;
                int i = DiscoverFragment.defaultOffset;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
            case 3: {
                UnaryFunction function = this.callback;
                int i = ManufacturerItemDetailsActivity.ZERO_VALUE;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
            default: {
                UnaryFunction function = this.callback;
                int i = BrowseBucketActivity.DEFAULT_BUCKET;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
        }
    }
}
