package app.handlers

import app.discover.DiscoverAdapter
import app.discover.NoRecommendationCard
import app.discover.RowRemovalRunnable

/** Removes a no-recommendation card from the discover list. [kind] names the row type. */
class HandlerRunnable(adapter: DiscoverAdapter, val kind: Int, card: NoRecommendationCard) :
    RowRemovalRunnable(adapter, card)
