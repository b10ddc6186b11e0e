package app.widgets

/** A view or holder that handles a click itself (the fallback case of the shared click listener). */
fun interface ClickHandler {
    fun handleClick()
}
