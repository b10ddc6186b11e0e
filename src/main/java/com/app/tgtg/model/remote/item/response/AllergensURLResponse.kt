/*
 * JSON response holding one allergen link under the key allergens_url, which is null when absent.
 */
package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.Serializable

@Serializable
data class AllergensURLResponse(
    val allergens_url: String? = null
)
