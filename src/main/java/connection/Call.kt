package connection

/** OkHttp's call, under the name connection.RouteSelector uses. */
typealias Call = okhttp3.Call
