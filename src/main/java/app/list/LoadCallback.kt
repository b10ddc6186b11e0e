package app.list

/** Told by EndlessScrollListener when the list is scrolled fast (more than 10px in one step). */
interface LoadCallback {
    fun onFastScroll()
}
