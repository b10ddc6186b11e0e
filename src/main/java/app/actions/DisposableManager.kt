package app.actions

import io.reactivex.disposables.CompositeDisposable

/**
 * Holds an activity's Rx subscriptions, so they can all be disposed of when it is destroyed.
 */
class DisposableManager {
    private val disposables = CompositeDisposable()

    fun disposables(): CompositeDisposable = disposables
}
