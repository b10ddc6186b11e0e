package app.util

import app.data.local.UserDataManager
import support.MessageFormatter

/**
 * @return variant that match [experimentId] or null.
 * ignore multiple FET matches
 */
fun getExperimentVariant(experimentId: Int): String? {
    // The first entry whose name matches wins; later duplicates are ignored.
    val dto =
        UserDataManager.getUserSettings().featureExperiments.firstOrNull { dto ->
            dto.name == MessageFormatter.nameOf(
                experimentId
            )
        }
    return dto?.variant
}

/**
 * MT feature is enabled when the feature experiment has the Enabled_MT variant.
 *
 * @return true when MT is enabled
 */
fun isMtEnabled(): Boolean {
    val variant = getExperimentVariant(3)
    // With no matching experiment MT is off; the variant comparison ignores case.
    return if (variant != null) equalsIgnoreCase(variant, "Enabled_MT") else false
}
