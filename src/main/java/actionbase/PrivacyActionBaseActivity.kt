package actionbase

/** The Hilt-injected activity base (over BaseInsetsActivity), under the name this caller extends. */
typealias PrivacyActionBaseActivity = base.ScreenActivity
