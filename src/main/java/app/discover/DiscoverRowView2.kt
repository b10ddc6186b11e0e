/*
 * Base for discover row views: a LinearLayout whose concrete subclasses each render one
 * DiscoverRow through setDiscoverRow.
 */
package app.discover

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.discover.bucket.DiscoverRow

abstract class DiscoverRowView2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    abstract fun setDiscoverRow(discoverRow: DiscoverRow)
}
