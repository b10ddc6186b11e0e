package app.common

/** A read-only list holding just [item]. */
fun <T> listOfItem(item: T): List<T> = listOf(item)
