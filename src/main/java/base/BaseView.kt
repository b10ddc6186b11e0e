package base

/**
 * A screen's view, driven by a presenter (or listener) of type [P].
 */
interface BaseView<P>
