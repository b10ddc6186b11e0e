package app.discover.bucket

import com.app.tgtg.R

/**
 * One row of the discover list. The layout id is also the row's view type in DiscoverAdapter; rows
 * that keep the default are drawn as a plain item row.
 */
abstract class DiscoverRow {
    open fun getLayoutFile(): Int {
        return R.layout.discover_bucket_view
    }
}
