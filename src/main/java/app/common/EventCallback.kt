package app.common

/** A one-argument callback, as AnimatorCallbacks takes them (onStart/onEnd/...). */
typealias EventCallback<T> = androidx.core.util.Consumer<T>
