package app.rx

import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableObserver

/**
 * An Rx observer that hands each value to [consumer]; errors and completion are ignored. It is its
 * own Disposable, so the screen disposes of it with its other subscriptions.
 */
class ResultObserver<T : Any>(private val consumer: Consumer<T>) : DisposableObserver<T>() {
    override fun onNext(value: T) = consumer.accept(value)

    override fun onError(error: Throwable) = Unit

    override fun onComplete() = Unit
}
