package co2e

/** The Hilt-injected activity base (over BaseInsetsActivity), under the name this caller extends. */
typealias CareersCard = base.ScreenActivity
