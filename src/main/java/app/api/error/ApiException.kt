package app.api.error

/**
 * The API error parsed from an error body, under the name the login steps import.
 */
internal typealias ApiException = ApiException2
