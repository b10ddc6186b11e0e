package app.consent

/** A consent category's detail (key, title, introduction, cookie groups), as the click handlers name it. */
typealias ConsentCategory = consent.CookiesDetails
