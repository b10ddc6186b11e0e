/*
 * Throwable that carries only a boolean flag, with no message.
 */
package app.api.error

class FlagException(val flag: Boolean) : Throwable()
