package collections

/**
 * The app's collection helpers under the name the cookie dialog's click handler and the Java
 * callers (the order observer, the banner reveal) use. A real object rather than a typealias of
 * app.collection.CollectionUtils, because Java cannot see typealiases; each member forwards.
 */
object CollectionUtils {
    /** The array's elements as a list, in order. */
    @JvmStatic
    fun <T> toList(items: Array<T>): List<T> = app.collection.CollectionUtils.toList(items)

    /** A new ArrayList holding the array's elements, in order. */
    @JvmStatic
    fun <T> arrayListOf(items: Array<T>): ArrayList<T> = app.collection.CollectionUtils.asArrayList(*items)

    /** A new ArrayList holding the array's elements, in order; the list may be changed freely. */
    @JvmStatic
    fun <T> mutableListOf(items: Array<T>): ArrayList<T> = app.collection.CollectionUtils.asArrayList(*items)
}
