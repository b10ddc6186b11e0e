package tk

import io.reactivex.observers.DisposableObserver

/**
 * An observer built from its onNext lambda, and disposable, so the screen that subscribes it can
 * drop it when it is destroyed. Errors and completion are ignored.
 */
class a_2<T : Any>(private val onNext: (T) -> Unit) : DisposableObserver<T>() {
    override fun onNext(t: T) {
        onNext.invoke(t)
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
