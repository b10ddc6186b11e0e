/*
 * Does the card observer's job for generic component states, with one class serving two payment
 * flows chosen by a type code. Each state toggles the pay button by its validity and replaces the
 * button's click action with an authorize action that wraps that state. Nothing happens once the
 * fragment has lost its view.
 */
package app.checkout;

import android.widget.Button;

import androidx.lifecycle.Observer;

import com.adyen.checkout.components.GenericComponentState;

import app.actions.HttpErrors;
import app.databinding.CardFormBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ComponentStateObserver implements Observer {

    /**
     * Flow selector fixed at construction: 0 builds an IdealAuthorizeAction, and every other value
     * falls to the default branch and builds a CardStateAuthorizeAction.
     */
    public final int type;

    public final CheckoutFragment fragment;

    public ComponentStateObserver(CheckoutFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                CheckoutFragment checkoutFragment = this.fragment;
                GenericComponentState genericComponentState = (GenericComponentState) obj;
                int initMarker = CheckoutFragment.INIT_MARKER;
                // Without a view the state is ignored, and the button is neither toggled nor
                // rebound.
                if (checkoutFragment.getView() != null) {
                    CardFormBinding cardFormBinding = checkoutFragment.binding;
                    Intrinsics.checkNotNull(cardFormBinding);
                    cardFormBinding.btnPay.setEnabled(genericComponentState.isValid());
                    CardFormBinding cardFormBinding2 = checkoutFragment.binding;
                    Intrinsics.checkNotNull(cardFormBinding2);
                    Button button = cardFormBinding2.btnPay;
                    // Replacing the click action on every change ties a tap to the newest state
                    // rather than to the state seen when the button was first enabled.
                    HttpErrors.setOnClickAction(button, new IdealAuthorizeAction(checkoutFragment, genericComponentState));
                    return;
                }
                return;
            default:
                CheckoutFragment checkoutFragment2 = this.fragment;
                GenericComponentState genericComponentState2 = (GenericComponentState) obj;
                int initMarker2 = CheckoutFragment.INIT_MARKER;
                if (checkoutFragment2.getView() != null) {
                    CardFormBinding cardFormBinding3 = checkoutFragment2.binding;
                    Intrinsics.checkNotNull(cardFormBinding3);
                    cardFormBinding3.btnPay.setEnabled(genericComponentState2.isValid());
                    CardFormBinding cardFormBinding4 = checkoutFragment2.binding;
                    Intrinsics.checkNotNull(cardFormBinding4);
                    Button button2 = cardFormBinding4.btnPay;
                    HttpErrors.setOnClickAction(button2, new CardStateAuthorizeAction(checkoutFragment2, genericComponentState2));
                    return;
                }
                return;
        }
    }
}
