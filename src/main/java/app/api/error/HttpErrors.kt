package app.api.error

/** The HTTP status checks (isHttpError), under the name callers import. */
typealias HttpErrors = app.util.HttpErrors
