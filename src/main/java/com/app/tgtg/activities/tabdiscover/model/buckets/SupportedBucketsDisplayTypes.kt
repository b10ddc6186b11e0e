package com.app.tgtg.activities.tabdiscover.model.buckets

/** The bucket display types (features) the app can show, as the discover request lists them. */
typealias SupportedBucketsDisplayTypes = app.discover.bucket.BucketFeature
