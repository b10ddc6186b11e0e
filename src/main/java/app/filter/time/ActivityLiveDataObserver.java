/*
 * Adapts a one-argument callback to the LiveData Observer interface. The int passed to the
 * constructor picks a branch of the switch in onChanged. Every branch, default included, passes
 * the callback to Intrinsics.checkParameter and then invokes it with the emitted value unchanged.
 * Both fields are final and set once, so an instance keeps the same behaviour and callback for as
 * long as it is registered.
 */
package app.filter.time;

import androidx.lifecycle.Observer;

import com.app.tgtg.activities.filter.FilterActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.login.LoginActivity;
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity;
import com.app.tgtg.activities.alrivel.AlriVelPhoneFragment;
import com.app.tgtg.activities.tabmorestuff.dranonia.DranoNiaActivity;

import app.discover3.DiscoverFragment;
import app.manufacturer.ManufacturerFragment;
import app.onboarding2.OnboardingFragment;
import app.ui.EmbeddedCheckoutDialog;

import functions.UnaryFunction;

import runtime.Intrinsics;

public final class ActivityLiveDataObserver implements Observer {
    /**
     * Branch selector: 0 to 8 each have their own case, and any other value, negatives included,
     * goes to default.
     */
    public final int type;
    /**
     * Receives each emitted value as is. onChanged does no null check of its own, so this callback
     * must accept whatever the LiveData holds, null included.
     */
    public final UnaryFunction callback;

    public ActivityLiveDataObserver(int i, UnaryFunction function) {
            this.type = i;
            this.callback = function;
        }

    @Override
    public final void onChanged(Object obj) {
        // Each case ends in the same invoke(obj) call. A new type value therefore needs its own
        // case only if it must do something different from default.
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
                int i = LoginActivity.NO_FLAGS;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
            case 3: {
                UnaryFunction function = this.callback;
                int i = OnboardingFragment.DEFAULT_PAGE;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
            case 4: {
                UnaryFunction function = this.callback;
                int i = DiscoverFragment.defaultOffset;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
            case 5: {
                UnaryFunction function = this.callback;
                int i = ManufacturerFragment.DEFAULT_POSITION;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
            case 6: {
                UnaryFunction function = this.callback;
                int i = ManufacturerItemDetailsActivity.ZERO_VALUE;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
            case 7: {
                UnaryFunction function = this.callback;
                int i = AlriVelPhoneFragment.defaultIndex;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
            case 8: {
                UnaryFunction function = this.callback;
                int i = DranoNiaActivity.DEFAULT_VALUE;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
            // Reached for any type outside 0 to 8.
            default: {
                UnaryFunction function = this.callback;
                int i = EmbeddedCheckoutDialog.DEFAULT_STYLE;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
        }
    }
}
