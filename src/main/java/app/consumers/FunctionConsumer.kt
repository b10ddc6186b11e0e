package app.consumers

import io.reactivex.functions.Consumer

/** An Rx consumer over a Kotlin function; [kind] names the screen that built it. */
class FunctionConsumer<T : Any>(val kind: Int, private val block: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) = block(value)
}
