package app.validation

/** Argument checks for configuration values. */
object ArgumentChecks {
    /** Throws IllegalArgumentException naming [name] when [value] is null or empty. */
    @JvmStatic
    fun requireNotEmpty(value: String?, name: String): String {
        require(!value.isNullOrEmpty()) { "$name must not be empty" }
        return value
    }
}
