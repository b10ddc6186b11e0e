/*
 * Supplies a saved-state Bundle for one of three kinds of owner, chosen by a. Kind 0 saves a
 * ComponentActivity through ResultRegistryState, kind 1 passes the target to s.N, and every other
 * value calls W on a d0_2.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.d0_2;
import androidx.fragment.app.s;

import androidx.savedstate.SavedStateRegistry;

/**
 * Supplies the saved state bundle of the object {@code b}, selected by {@code a}.
 */
public final class c_2 implements SavedStateRegistry.SavedStateProvider {
    public final int a;
    public final Object b;

    public c_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Bundle saveState() {
        // The target is cast without a check, so a kind paired with an object of the wrong class
        // throws ClassCastException when state is saved.
        switch (this.a) {
            case 0:
                return ResultRegistryState.save((ComponentActivity) this.b);
            case 1:
                return s.N((s) this.b);
            default:
                return ((d0_2) this.b).W();
        }
    }
}
