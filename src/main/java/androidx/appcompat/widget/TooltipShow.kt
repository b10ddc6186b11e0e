package androidx.appcompat.widget

/**
 * Shows the tooltip of [handler] (a TooltipCompatHandler) as its own delayed show runnable does:
 * not started by touch. TooltipCompatHandler and show(boolean) are package-private, hence this
 * function in their package.
 */
fun showTooltip(handler: Any?) {
    (handler as TooltipCompatHandler).show(false)
}
