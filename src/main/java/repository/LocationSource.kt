package repository

/** The location picker's view model names its repository by this name. */
typealias LocationSource = app.item.repository.LocationRepository
