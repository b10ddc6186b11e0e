package formatting

import app.widget.favourites.FavouritesWidgetHelper
import com.app.tgtg.model.remote.payment.Price

/** The price times [multiplier] in the device's currency format ("" without a price). */
fun Price?.formatPrice(multiplier: Int = 1): String = FavouritesWidgetHelper.formatPrice(this, multiplier)
