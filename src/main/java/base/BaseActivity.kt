package base

/** The Hilt-injected activity base (over BaseInsetsActivity), under the name this caller extends. */
typealias BaseActivity = base.ScreenActivity
