package routing

/** OkHttp's blacklist of failed routes, under the name connection.RouteSelector imports. */
typealias RouteDatabase = okhttp3.internal.connection.RouteDatabase
