package app.insets

import io.reactivex.Observable

/** The activity's window-inset margins, in the call form screens subscribe to them with. */
fun BaseInsetsActivity.insetsObservable(): Observable<BaseInsetsActivity.Margins> = observeMargins()
