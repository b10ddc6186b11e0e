package app.browsebuckets

/** The opened-bucket cache, under the name callers import. */
typealias MessageClickHandler = cache.DiscoverBucketCache
