package app.insets

import io.reactivex.functions.Consumer

/**
 * Hands each inset update of [BaseInsetsActivity.observeMargins] to a Kotlin callback. [kind] names
 * the screen that subscribed; every kind forwards the margins unchanged.
 */
class InsetsConsumerAdapter(
    val kind: Int,
    val callback: (BaseInsetsActivity.Margins) -> Unit,
) : Consumer<BaseInsetsActivity.Margins> {
    override fun accept(margins: BaseInsetsActivity.Margins) {
        callback(margins)
    }
}
