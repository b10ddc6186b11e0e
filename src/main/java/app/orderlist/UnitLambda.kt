package app.orderlist

// Callback that does nothing
object UnitLambda : Function0<Unit> { override fun invoke() = Unit }
