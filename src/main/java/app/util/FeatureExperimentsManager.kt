package app.util

/**
 * Injected view of the feature experiments in the user settings (see FeatureExperiments.kt).
 */
class FeatureExperiments {

    @get:JvmName("mtEnabled")
    val isMtEnabled: Boolean
        get() = app.util.isMtEnabled()

    fun isMtEnabled(): Boolean = app.util.isMtEnabled()

    fun getExperimentVariant(experimentId: Int): String? = app.util.getExperimentVariant(experimentId)

    companion object {
        fun isMtEnabled(): Boolean = app.util.isMtEnabled()
    }
}
