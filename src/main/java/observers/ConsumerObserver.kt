package observers

import androidx.core.util.Consumer
import io.reactivex.observers.DisposableObserver

/**
 * Rx observer that hands each value to [consumer]; errors and completion are ignored. It is a
 * Disposable, so screens add it to their disposables and it ends with them.
 */
class ConsumerObserver<T : Any>(private val consumer: Consumer<T>) : DisposableObserver<T>() {

    override fun onNext(value: T) {
        consumer.accept(value)
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
