package app.discover2

/** The discover item card, under the name callers use. */
typealias DiscoverItemCard = DiscoverItemCardView
