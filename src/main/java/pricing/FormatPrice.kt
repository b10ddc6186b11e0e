package pricing

import app.widget.favourites.FavouritesWidgetHelper
import com.app.tgtg.model.remote.payment.Price

/** The price times [multiplier] in the device's currency format ("" without a price). */
fun formatPrice(price: Price?, multiplier: Int = 1): String = FavouritesWidgetHelper.formatPrice(price, multiplier)
