/*
 * Search criteria: a center point, a bounding box, and optional minimum and maximum quantities
 * that default to zero.
 */
package search.filter

import com.app.tgtg.model.remote.item.LatLngInfo

class SearchFilter(val center: LatLngInfo = LatLngInfo(),
                   val bounds: LatLngBounds2 = LatLngBounds2(),
                   val minQuantity: Int? = 0,
                   val maxQuantity: Int? = 0)
