package update

/**
 * Whether the in-app update check already ran in this process, so it runs once per launch.
 */
object UpdateCheckState {
    @JvmStatic
    var isChecked: Boolean = false
}
