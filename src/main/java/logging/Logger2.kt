package logging

import timber.log.Timber

/**
 * The app's log calls, written to Timber (which logs only where the application planted a tree).
 * Callable on the object itself or through [instance].
 */
object Logger2 {
    @JvmField
    val instance: Logger2 = this

    fun log(message: String) {
        Timber.d(message)
    }

    fun log(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }

    fun debug(message: String) {
        Timber.d(message)
    }

    fun warn(message: String) {
        Timber.w(message)
    }

    fun error(message: String) {
        Timber.e(message)
    }
}
