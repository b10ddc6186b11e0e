package handlers

/** The Hilt-injected activity base (over BaseInsetsActivity), under the name this caller extends. */
typealias PrivacyBaseActivity = base.ScreenActivity
