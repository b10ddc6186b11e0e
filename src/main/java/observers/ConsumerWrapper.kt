package observers

import io.reactivex.observers.DisposableObserver

/**
 * An Rx observer that hands each value to [onValue]; errors and completion are ignored. It is its
 * own Disposable, so the screen can dispose of it with its other subscriptions.
 */
class ConsumerWrapper<T : Any>(private val onValue: (T) -> Unit) : DisposableObserver<T>() {
    override fun onNext(value: T) = onValue(value)

    override fun onError(error: Throwable) = Unit

    override fun onComplete() = Unit
}
