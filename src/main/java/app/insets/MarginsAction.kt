package app.insets

import io.reactivex.functions.Consumer

/** Receives the margins a snackbar waits for before its delayed show. */
typealias MarginsAction = Consumer<BaseInsetsActivity.Margins>

/** Receives the margins a snackbar waits for before showing at once. */
typealias MarginsActionNow = Consumer<BaseInsetsActivity.Margins>
