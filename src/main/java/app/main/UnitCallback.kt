/*
 * Wraps a NullaryFunction and forwards each invoke to it unchanged.
 */
package app.main

import functions.NullaryFunction

internal class UnitCallback(private val callback: NullaryFunction<Unit>) : NullaryFunction<Unit> {
    override fun invoke() {
        this.callback.invoke()
    }
}
