/*
 * Adapts an OpenTimeChangedOrderAction to NullaryFunction by forwarding invoke.
 */
package app.main

import functions.NullaryFunction

internal class UnitCallbackBridge(private val callback: OpenTimeChangedOrderAction) : NullaryFunction<Unit> {
    override fun invoke() {
        this.callback.invoke()
    }
}
