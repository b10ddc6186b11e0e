package app.cookies

import com.app.tgtg.R
import consent.CookieGroup

/**
 * The tools behind the optional consent categories, as the cookie detail sheet lists them: the
 * marketing tools start when advertising is allowed, the analytics tools when tracking is opted in
 * (see CookiesDialogFragment's initialiseAllTracking).
 */
object CookieCatalog {
    fun marketingCookies(): CookieGroup = CookieGroup(
        R.string.privacy_marketing_cookies_header,
        listOf(R.string.privacy_marketing_cookies_messaging, R.string.privacy_marketing_cookies_attribution)
    )

    fun analyticsCookies(): CookieGroup = CookieGroup(
        R.string.privacy_analytics_cookies_header,
        listOf(R.string.privacy_analytics_cookies_usage, R.string.privacy_analytics_cookies_crashes)
    )
}
