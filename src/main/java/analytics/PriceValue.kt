package analytics

import com.app.tgtg.model.remote.payment.Price

/** The amount in major units, e.g. 3900 minor units with 2 decimals is 39.0. */
internal val Price.value: Double
    get() = java.math.BigDecimal.valueOf(minorUnits.toLong(), decimals).toDouble()
