/*
 * Holds one optional state string; a state missing from input decodes as null.
 */
package com.app.tgtg.model.remote.solbenia.response

import kotlinx.serialization.Serializable

@Serializable
data class RemoveHiddenStoreResponse(var state: String? = null)
