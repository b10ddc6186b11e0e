package drawables

/** The drawable lookup under the package these callers import; it is app.drawables.DrawableResolver. */
typealias DrawableResolver = app.drawables.DrawableResolver
