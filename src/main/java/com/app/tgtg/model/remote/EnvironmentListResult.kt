package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The backend environments a debug build may switch between.
 */
@Serializable
data class EnvironmentListResult(
    @SerialName("entries")
    val entries: List<Server>? = null
)
