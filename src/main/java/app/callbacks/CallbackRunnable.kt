package app.callbacks

import app.discover.CarouselView
import app.discover.DiscoverAdapter
import app.discover.RowRemovalRunnable

/** Removes a carousel row from the discover list once its last page is gone. [kind] names the row type. */
class CallbackRunnable(adapter: DiscoverAdapter, val kind: Int, carousel: CarouselView) :
    RowRemovalRunnable(adapter, carousel)
