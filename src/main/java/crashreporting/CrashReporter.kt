package crashreporting

/**
 * The crash reporter under the name the consent dialog imports.
 */
typealias CrashReporter = crash.CrashReporter

/**
 * Starts crash collection once the user has allowed it.
 */
fun crash.CrashReporter.init() {
    registerLifecycleCallbacks()
}
