package app.messaging

import android.content.Context
import com.braze.configuration.BrazeConfigurationProvider

/**
 * Stored values are seconds, and each getter multiplies by 1000L, so 30 becomes 30000 ms. The Long
 * multiplication keeps large settings from overflowing Int.
 */
class DataFlushIntervalConfig(context: Context) : BrazeConfigurationProvider(context) {
    /**
     * The interval, in milliseconds, to perform a server request when the network is bad.
     */
    val badNetworkFlushInterval: Long
        get() = getIntValue(BrazeFlushBadNetworkIntervalKey, BrazeDefaultFlushBadNetworkInterval) * 1000L

    /**
     * The interval, in milliseconds, to perform a server request when the network is good.
     */
    val goodNetworkFlushInterval: Long
        get() = getIntValue(BrazeFlushGoodNetworkIntervalKey, BrazeDefaultFlushGoodNetworkInterval) * 1000L

    /**
     * The interval, in milliseconds, to perform a server request when the network is great.
     */
    val greatNetworkFlushInterval: Long
        get() = getIntValue(BrazeFlushGreatNetworkIntervalKey, BrazeDefaultFlushGreatNetworkInterval) * 1000L

    /**
     * The defaults shorten as the network improves: 60 s when bad, 30 s when good, 10 s when
     * great.
     */
    companion object {
        private const val BrazeFlushBadNetworkIntervalKey = "com_braze_data_flush_interval_bad_network"
        private const val BrazeFlushGoodNetworkIntervalKey = "com_braze_data_flush_interval_good_network"
        private const val BrazeFlushGreatNetworkIntervalKey = "com_braze_data_flush_interval_great_network"

        // Default intervals in seconds
        private const val BrazeDefaultFlushBadNetworkInterval = 60
        private const val BrazeDefaultFlushGoodNetworkInterval = 30
        private const val BrazeDefaultFlushGreatNetworkInterval = 10
    }
}
