/*
 * Bridges a LiveData Observer to a stored one-argument callback, with the int given to the
 * constructor picking one of six switch branches in onChanged. Cases 0 to 4 and default each run
 * Intrinsics.checkParameter on the callback and then invoke it with the emitted value unchanged.
 * The default branch reads a static String rather than an int, but it ends in the same invoke
 * call.
 */
package app.filter.time;

import androidx.lifecycle.Observer;

import com.app.tgtg.activities.filter.FilterActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.recommendation.RecommendationActivity;
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity;
import com.app.tgtg.customview.DiscoverLocationView;

import app.discover3.DiscoverFragment;

import functions.UnaryFunction;

import runtime.Intrinsics;

public final class DiscoverLiveDataObserver implements Observer {
    /**
     * Values 0 to 4 map to their own case; 5 and every other value go to default.
     */
    public final int type;
    public final UnaryFunction callback;

    public DiscoverLiveDataObserver(int i, UnaryFunction function) {
            this.type = i;
            this.callback = function;
        }

    @Override
    public final void onChanged(Object obj) {
        // obj is neither cast nor checked here, so a null emission reaches the callback as null.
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
                int i = RecommendationActivity.DEFAULT_INT;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
            case 4: {
                UnaryFunction function = this.callback;
                int i = BrowseBucketActivity.DEFAULT_BUCKET;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
            default: {
                UnaryFunction function = this.callback;
                String string = DiscoverLocationView.yourLocationKey;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
        }
    }
}
