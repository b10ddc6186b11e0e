package resources

/** The color resolver, under the name callers import. */
typealias ColorResolver = app.color.ColorResolver
