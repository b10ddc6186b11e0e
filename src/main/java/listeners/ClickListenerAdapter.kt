package listeners

/** The click adapter under the package these callers import; it is app.listeners.ClickListenerAdapter. */
typealias ClickListenerAdapter = app.listeners.ClickListenerAdapter
