package mainscreen

/**
 * The name the main activity injects the main screen's data source under.
 */
typealias MainSession = app.main.AppDataSource
