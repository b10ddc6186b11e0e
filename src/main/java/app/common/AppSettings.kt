package app.common

/** The app's preference stores and screen openers, under the name the voucher screens import. */
typealias AppSettings = settings.AppSettings2
