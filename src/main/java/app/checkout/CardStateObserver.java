/*
 * Reacts to each card form state from the card component. While the fragment still has a view, it
 * enables the pay button only when the state is valid. It then rebinds the button's click to an
 * authorize action built from that same state, the component, the fragment and the zipcode flag,
 * so a tap always authorizes the most recent state.
 */
package app.checkout;

import android.widget.Button;

import androidx.lifecycle.Observer;

import com.adyen.checkout.card.CardComponent;
import com.adyen.checkout.card.CardComponentState;

import app.actions.HttpErrors;
import app.databinding.CardFormBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CardStateObserver implements Observer {

    public final CheckoutFragment fragment;

    public final CardComponent cardComponent;

    public final boolean showZipcode;

    public CardStateObserver(CheckoutFragment fragment, CardComponent cardComponent, boolean showZipcode) {
        this.fragment = fragment;
        this.cardComponent = cardComponent;
        this.showZipcode = showZipcode;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CheckoutFragment fragment = this.fragment;
        CardComponent cardComponent = this.cardComponent;
        boolean showZipcode = this.showZipcode;
        CardComponentState cardComponentState = (CardComponentState) obj;
        int initMarker = CheckoutFragment.INIT_MARKER;
        // States that arrive while the fragment has no view are dropped, so the binding is read
        // only while a view exists.
        if (fragment.getView() != null) {
            CardFormBinding cardFormBinding = fragment.binding;
            Intrinsics.checkNotNull(cardFormBinding);
            cardFormBinding.btnPay.setEnabled(cardComponentState.isValid());
            CardFormBinding cardFormBinding2 = fragment.binding;
            Intrinsics.checkNotNull(cardFormBinding2);
            Button button = cardFormBinding2.btnPay;
            HttpErrors.setOnClickAction(button, new CardAuthorizeAction(cardComponent, cardComponentState, fragment, showZipcode));
        }
    }
}
