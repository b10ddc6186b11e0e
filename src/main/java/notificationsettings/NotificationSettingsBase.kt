package notificationsettings

/** The Hilt-injected activity base (over BaseInsetsActivity), under the name this caller extends. */
typealias NotificationSettingsBase = app.onboarding2.BaseActivity
