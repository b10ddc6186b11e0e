/*
 * Ordered, optionally titled list of discover rows that grows through addRow and can report the
 * filler types of the buckets it holds.
 */
package app.discover.bucket

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class BucketRowList(val title: String? = null, val rows: MutableList<DiscoverRow> = mutableListOf()) {

    fun addRow(row: DiscoverRow) {
        rows.add(row)
    }

    /**
     * Result is grouped by kind: all DiscoverBucket rows first, then SupermarketBucket rows. For
     * example, rows [Supermarket(a), DiscoverBucket(b)] give [b, a]. No rows gives an empty list.
     */
    fun getFillerTypes(): ArrayList<String> {
        val fillerTypes = arrayListOf<String>()
        val rowsFiltered = rows.filterIsInstance<DiscoverBucket>()
        rowsFiltered.forEach {
            fillerTypes.add(it.fillerType)
        }
        rows.filterIsInstance<SupermarketBucket>().forEach {
            fillerTypes.add(it.bucket.fillerType)
        }
        return fillerTypes
    }

}
