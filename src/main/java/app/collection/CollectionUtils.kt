package app.collection

/**
 * Small collection helpers for Intent extras, which take ArrayList.
 */
object CollectionUtils {
    @JvmStatic
    fun <T> asArrayList(vararg items: T): ArrayList<T> = arrayListOf(*items)
}
