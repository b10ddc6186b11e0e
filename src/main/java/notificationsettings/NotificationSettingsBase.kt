package notificationsettings

/** The Hilt-injected activity base (over BaseInsetsActivity), under the name this caller extends. */
typealias NotificationSettingsBase = base.ScreenActivity
