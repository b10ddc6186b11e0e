/*
 * Builds an ItemDetails by pulling a store, a price and client options from three suppliers and
 * wrapping two more sources as scoped providers. A second constructor fills the same five fields
 * with views instead, so only an instance made by the supplier constructor can run
 * createItemDetails.
 */
package app.databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.widget.favourites.ClientOptions;
import app.widget.favourites.ItemDetails;
import app.widget.favourites.PriceInfo;
import app.widget.favourites.StoreInfo;

import inject.ProviderUtils;
import inject.ScopedFactory;
import inject.ScopedProvider;
import inject.Supplier;

public final class DetailsFactory implements Supplier {

    public final Object itemSource;
    public final Object firstAction;
    public final Object secondAction;
    public final Object priceSource;
    public final Object pickupSource;

    /**
     * The parameter order differs from the field order: priceSource comes second here and
     * firstAction third.
     */
    public DetailsFactory(Supplier itemSource, ScopedFactory priceSource, ScopedFactory firstAction, Supplier secondAction, Supplier pickupSource) {
        this.itemSource = itemSource;
        this.priceSource = priceSource;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.pickupSource = pickupSource;
    }

    /**
     * Stores views, not suppliers, in the same Object fields. The Supplier casts in
     * createItemDetails need supplier-typed fields, so this instance cannot build details.
     */
    public DetailsFactory(LinearLayout itemSource, ImageButton firstAction, ImageButton secondAction, LinearLayout priceSource, TextView pickupSource) {
        this.itemSource = itemSource;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.priceSource = priceSource;
        this.pickupSource = pickupSource;
    }

    /**
     * Calls itemSource, secondAction and pickupSource right away. The price and first-action
     * sources are handed to ProviderUtils.scoped instead of being called. Each field is cast to
     * Supplier, and each result is then cast to StoreInfo, PriceInfo or ClientOptions as
     * ItemDetails expects, so a supplier returning another type fails with ClassCastException.
     */
    @Override
    public final Object createItemDetails() {
        Object item = ((Supplier) itemSource).createItemDetails();
        ScopedProvider priceInfo = ProviderUtils.scoped((Supplier) priceSource);
        ScopedProvider firstAction = ProviderUtils.scoped((Supplier) this.firstAction);
        Object secondAction = ((Supplier) this.secondAction).createItemDetails();
        Object pickupTimes = ((Supplier) this.pickupSource).createItemDetails();
        return new ItemDetails((StoreInfo) item, priceInfo, firstAction, (PriceInfo) secondAction, (ClientOptions) pickupTimes);
    }
}
