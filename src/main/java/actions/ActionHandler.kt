package actions

/** A view or screen that handles a click on one of its buttons itself. */
interface ActionHandler {
    fun handleClick()
}
