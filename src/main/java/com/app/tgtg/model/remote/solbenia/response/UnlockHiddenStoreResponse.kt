/*
 * Same shape as RemoveHiddenStoreResponse: one state string, null when absent from input.
 */
package com.app.tgtg.model.remote.solbenia.response

import kotlinx.serialization.Serializable

@Serializable
data class UnlockHiddenStoreResponse(var state: String? = null)
