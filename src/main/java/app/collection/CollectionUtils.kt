package app.collection

/**
 * Small collection helpers for Intent extras, which take ArrayList.
 */
object CollectionUtils {
    @JvmStatic
    fun <T> asArrayList(vararg items: T): ArrayList<T> = arrayListOf(*items)

    /** The array's elements as a list, in order. */
    @JvmStatic
    fun <T> toList(items: Array<T>): List<T> = items.toList()
}
