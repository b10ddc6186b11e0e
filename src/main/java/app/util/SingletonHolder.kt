/*
 * Lazily creates one instance from the first argument, using double-checked locking; later
 * arguments are ignored.
 */
package app.util

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var value: T? = null

    fun getOrCreate(arg: A): T {
        val v = value
        if (v != null) return v
        return synchronized(this) {
            value ?: creator!!(arg).also {
                value = it
                // Dropping the creator lets the references it captured be freed.
                creator = null
            }
        }
    }
}
