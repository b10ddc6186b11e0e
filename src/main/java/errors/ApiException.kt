package errors

/**
 * The API error parsed from an error body, under the name the login steps import.
 */
internal typealias ApiException = app.api.error.ApiException2
