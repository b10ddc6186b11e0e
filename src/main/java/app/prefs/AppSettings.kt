package app.prefs

/** The app's preference files under the name the debug server picker and feedback sheet import. */
typealias AppSettings = settings.AppSettings2
