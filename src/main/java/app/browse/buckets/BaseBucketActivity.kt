package app.browse.buckets

/** The app's Hilt activity base, under the name the bucket screen imports. */
typealias BaseBucketActivity = com.app.tgtg.activities.BaseActivity
