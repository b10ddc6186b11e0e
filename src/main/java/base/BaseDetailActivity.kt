package base

/** The Hilt-injected activity base (over BaseInsetsActivity), under the name this caller extends. */
typealias BaseDetailActivity = base.ScreenActivity
