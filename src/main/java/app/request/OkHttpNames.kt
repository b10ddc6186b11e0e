package app.request

// OkHttp's public types under the names the copied connection code (connection.RouteSelector) imports.

typealias Address = okhttp3.Address
typealias EventListener = okhttp3.EventListener
typealias HttpUrl = okhttp3.HttpUrl
typealias Route = okhttp3.Route
