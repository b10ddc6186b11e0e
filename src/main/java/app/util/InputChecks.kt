package app.util

/**
 * True when [str] holds a character a store code cannot contain (anything but letters and digits).
 * An empty string is not invalid.
 */
fun isInvalidInput(str: String): Boolean = str.any { !it.isLetterOrDigit() }
