/*
 * Forwards every value a LiveData emits, unchanged, to a stored Kotlin Function1. Kind picks one
 * of six branches: 0 to 4, plus a default for all other values. Each branch reads a different host
 * class's static field before forwarding, so the effect on the callback is the same in every
 * branch. The callback is null-checked only when a value arrives, not at construction.
 */
package app.injection2;

import androidx.lifecycle.Observer;

import app.discover3.DiscoverFragment;
import app.manufacturer.ManufacturerFragment;
import app.ui.EmbeddedCheckoutDialog;

import com.app.tgtg.activities.login.terms.TermsAccessActivity;
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity;
import com.app.tgtg.activities.alrivel.AlriVelPhoneFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeObserver implements Observer {
    /**
     * Branch selector; any value outside 0 to 4 takes the default branch.
     */
    public final int kind;
    /**
     * Receives each observed value as its single argument; its return value is ignored.
     */
    public final Function1 callback;

    /**
     * A null callback is accepted here and only fails on the first onChanged call.
     */
    public ChangeObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0: {
                Function1 callback = this.callback;
                int defaultIndex = com.app.tgtg.activities.login.terms.TermsConsentView.DEFAULT_INDEX;
                // Throws NullPointerException when callback is null, before invoke is reached.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);

                return;
            }
            case 1: {
                Function1 callback = this.callback;
                int defaultOffset = DiscoverFragment.defaultOffset;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);

                return;
            }
            case 2: {
                Function1 callback = this.callback;
                int defaultPosition = ManufacturerFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);

                return;

            }
            case 3: {
                Function1 callback = this.callback;
                int zeroValue = ManufacturerItemDetailsActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);

                return;
            }
            case 4: {
                Function1 callback = this.callback;
                int defaultIndex = AlriVelPhoneFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);

                return;
            }
            // Same forwarding as the numbered cases.
            default: {
                Function1 callback = this.callback;
                int defaultStyle = EmbeddedCheckoutDialog.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
            }
        }

    }
}
