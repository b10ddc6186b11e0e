/*
 * Names the features a discover bucket can carry; BucketType puts all of them except WELCOME and
 * FULL_SCREEN_ITEM into its SupportedBucket lists.
 */
package app.discover.bucket

enum class BucketFeature {
    CAROUSEL,
    DONATION,
    FULL_SCREEN_ITEM,
    HOW_IT_WORKS,
    JOB_APPLICATION,
    MANAGE_PREFERENCES,
    ENABLE_PREFERENCES,
    RATE_ORDER,
    SOLD_OUT,
    ALMOST_SOLD_OUT,
    NOTHING_NEARBY,
    WELCOME,
    NOT_LIVE_HERE,
    CATEGORY,
    CLASSIC,
    RECOMMENDATIONS,
    PREFERENCES,
    LOGO_ONLY,
    FAVORITES
}
