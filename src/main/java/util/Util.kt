package util

import java.net.Socket
import okhttp3.internal.closeQuietly
import okhttp3.internal.toImmutableList

/** OkHttp's internal helpers (okhttp3.internal.Util), under the name the copied connection code calls. */
object Util {
    /** An unmodifiable list of [elements]. */
    fun <T> immutableListOf(vararg elements: T): List<T> = okhttp3.internal.immutableListOf(*elements)

    /** An unmodifiable copy of [list]. */
    fun <T> toImmutableList(list: List<T>): List<T> = list.toImmutableList()

    /** Closes [socket], ignoring any failure. */
    fun closeQuietly(socket: Socket) = socket.closeQuietly()
}
