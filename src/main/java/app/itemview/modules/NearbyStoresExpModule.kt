package app.itemview.modules

import com.app.tgtg.activities.itemview.modules.NearByStoresModuleViewExp

/** The nearby-stores sheet of the item screen (experiment variant), under the name its handler uses. */
typealias NearbyStoresExpModule = NearByStoresModuleViewExp
