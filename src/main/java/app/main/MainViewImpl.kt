package app.main

/**
 * The name the presenter's constructor uses for the main screen's view.
 */
typealias MainViewImpl = MainView
