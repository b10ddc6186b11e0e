package app.login.cookies

import com.app.tgtg.R
import consent.CookieGroup
import settings.AppSettings2

/*
 * What the "technically necessary" consent category covers, as its detail dialog lists it: the
 * cookies of the app's web pages, and what the app keeps on the device to work (the login tokens,
 * the settings and choices in its preferences, the order database).
 */

fun AppSettings2.necessaryCookiesGroup(): CookieGroup = CookieGroup(
    R.string.privacy_necessary_cookies_header,
    listOf(R.string.privacy_necessary_cookies_web_session)
)

fun AppSettings2.necessaryStorageGroup(): CookieGroup = CookieGroup(
    R.string.privacy_necessary_storage_header,
    listOf(
        R.string.privacy_necessary_storage_login,
        R.string.privacy_necessary_storage_settings,
        R.string.privacy_necessary_storage_orders
    )
)
