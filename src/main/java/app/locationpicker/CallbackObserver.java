/*
 * Observes a changed value and forwards it to the stored callback, with kind choosing a case.
 * Every case, the default included, passes the received value to the callback as it is and
 * returns. So the only difference between kinds is which owner's static int is read into a local
 * first. No state is shared between instances beyond the two final fields set in the constructor.
 */
package app.locationpicker;

import androidx.lifecycle.Observer;

import app.discover3.DiscoverFragment;
import app.favorites.FavoritesFragment;

import com.app.tgtg.activities.login.terms.TermsAccessActivity;
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity;
import com.app.tgtg.activities.recommendation.RecommendationActivity;
import com.app.tgtg.activities.alrivel.AlriVelEmailFragment;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;

import functions.UnaryFunction;

public final class CallbackObserver implements Observer {
    /**
     * Values 0 to 6 select the matching case, and any other value, such as 7 or -1, falls to the
     * default branch.
     */
    public final int kind;
    public final UnaryFunction callback;

    public CallbackObserver(final int kind, final UnaryFunction callback) {
        this.kind = kind;
        this.callback = callback;
    }

    // Each case reads a static field of its owner class before forwarding the value.
    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            case 0: {
                final UnaryFunction callback = this.callback;
                final int requestCode = LocationPermissionFragment.REQUEST_CODE;
                // The value reaches the callback unchanged, whatever the kind, and whatever invoke
                // returns is dropped.
                callback.invoke(o);
                return;
            }
            case 1: {
                final UnaryFunction callback = this.callback;
                callback.invoke(o);
                return;
            }
            case 2: {
                final UnaryFunction callback = this.callback;
                final int defaultOffset = DiscoverFragment.defaultOffset;
                callback.invoke(o);
                return;
            }
            case 3: {
                final UnaryFunction callback = this.callback;
                final int initialPage = FavoritesFragment.INITIAL_PAGE;
                callback.invoke(o);
                return;
            }
            case 4: {
                final UnaryFunction callback = this.callback;
                final int zeroValue = ManufacturerItemDetailsActivity.ZERO_VALUE;
                callback.invoke(o);
                return;
            }
            case 5: {
                final UnaryFunction callback = this.callback;
                final int defaultInt = RecommendationActivity.DEFAULT_INT;
                callback.invoke(o);
                return;
            }
            case 6: {
                final UnaryFunction callback = this.callback;
                final int defaultBool = AlriVelEmailFragment.DEFAULT_BOOL;
                callback.invoke(o);
                return;
            }
            // This branch takes each kind outside 0 to 6 and, like the others, forwards o
            // unchanged.
            default: {
                final UnaryFunction callback = this.callback;
                final int defaultValue = EditDataActivity.DEFAULT_VALUE;
                callback.invoke(o);
                return;
            }
        }
    }
}
