/*
 * Maps each bucket kind to a SupportedBucket built from its name string and the BucketFeature
 * values it supports. Each SupportedBucket is built once, when the enum loads. In all four entries
 * the name string matches the constant's name.
 */
package app.discover.bucket

import com.app.tgtg.model.remote.discover.request.SupportedBucket

enum class BucketType(val supportedBucket : SupportedBucket) {

    /**
     * The feature lists of the four entries have no feature in common, so each listed feature
     * belongs to exactly one kind.
     */
    ACTION(SupportedBucket("ACTION", arrayListOf(
        BucketFeature.CAROUSEL,
        BucketFeature.DONATION,
        BucketFeature.HOW_IT_WORKS,
        BucketFeature.JOB_APPLICATION,
        BucketFeature.MANAGE_PREFERENCES,
        BucketFeature.ENABLE_PREFERENCES,
        BucketFeature.RATE_ORDER
    ))),

    HEADER(SupportedBucket("HEADER", arrayListOf(
        BucketFeature.SOLD_OUT,
        BucketFeature.ALMOST_SOLD_OUT,
        BucketFeature.NOTHING_NEARBY,
        BucketFeature.NOT_LIVE_HERE
    ))),

    ITEM(SupportedBucket("ITEM", arrayListOf(
        BucketFeature.CATEGORY,
        BucketFeature.CLASSIC,
        BucketFeature.FAVORITES,
        BucketFeature.RECOMMENDATIONS,
        BucketFeature.PREFERENCES
    ))),

    STORE(SupportedBucket("STORE", arrayListOf(
        BucketFeature.LOGO_ONLY
    )));

    companion object

}
