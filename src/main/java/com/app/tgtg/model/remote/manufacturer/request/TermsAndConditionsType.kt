/*
 * Kinds of terms for consent updates, serialized by default under their constant names.
 */
package com.app.tgtg.model.remote.manufacturer.request

enum class TermsAndConditionsType {
    MANUFACTURER, CONSUMER
}
