package app.discover

/** The discover row whose "see all" opens the bucket screen, under the name its click handler uses. */
typealias BrowseBucketView = DiscoverRowView
