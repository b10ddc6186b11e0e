/*
 * Serializable data holder for a response carrying an optional array of URL strings.
 */
package com.app.tgtg.model.remote.support.response

import kotlinx.serialization.Serializable

/**
 * A missing urls field decodes to null through the default.
 */
@Serializable
data class SupportPictureUploadResponse(
    var urls: Array<String>? = null,
)
