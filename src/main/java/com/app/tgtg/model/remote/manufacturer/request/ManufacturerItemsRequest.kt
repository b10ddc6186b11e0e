/*
 * Builds a paged request for manufacturer items with snake_case keys; user and country ids are
 * optional and default to null, while page size and page must always be given.
 */
package com.app.tgtg.model.remote.manufacturer.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ManufacturerItemsRequest(
    @SerialName("user_id")
    val userId: String? = null,
    @SerialName("country_id")
    val countryId: String? = null,
    @SerialName("page_size")
    val pageSize: Int,
    @SerialName("page")
    val page: Int
)
