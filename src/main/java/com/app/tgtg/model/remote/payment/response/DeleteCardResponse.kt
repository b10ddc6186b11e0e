/*
 * Serializable reply with one required result string; decoding fails when that field is missing.
 */
package com.app.tgtg.model.remote.payment.response

import kotlinx.serialization.Serializable

@Serializable
data class DeleteCardResponse(val result: String)
