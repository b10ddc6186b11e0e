package qa

/** The app's preference stores, under the name the widget providers import. */
typealias AppSettings = settings.AppSettings2
