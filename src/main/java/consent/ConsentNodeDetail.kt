package consent

/** A consent category's detail under its key, as the tracking-consent screen's click handler names it. */
typealias ConsentNodeDetail = CookiesDetails
