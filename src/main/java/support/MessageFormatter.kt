package support

/**
 * Names of the server's feature experiments by the app's numeric experiment id. The names the
 * server uses are not known here: an experiment is named "FET-" followed by its id.
 */
object MessageFormatter {
    fun nameOf(experimentId: Int): String = "FET-$experimentId"
}
