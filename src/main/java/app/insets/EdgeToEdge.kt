package app.insets

/**
 * Lays the screen out under the system bars: the toolbar (or, without one, the content root) takes
 * the top inset and the content the bottom one.
 */
fun BaseInsetsActivity.applyEdgeToEdge() = applyToolbarInsets()
