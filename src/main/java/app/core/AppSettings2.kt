package app.core

/** The app's preference files, under the name callers import. */
typealias AppSettings2 = settings.AppSettings2
