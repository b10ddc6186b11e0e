package com.app.tgtg.model.remote.voucher.response

import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.voucher.FilterType
import com.app.tgtg.model.remote.voucher.VoucherState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Everything the voucher detail screen shows: the voucher, its full description, which stores it
 * is limited to and in which country, and the link to its terms.
 * @param countryId [String] the ISO code of the country the voucher is valid in.
 */
@Serializable
data class VoucherDetails(
    @SerialName("id")
    val id: String? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("short_description")
    val shortDescription: String? = null,
    @SerialName("description")
    val description: String? = null,
    @SerialName("state")
    val state: VoucherState? = null,
    @SerialName("valid_from")
    val validFrom: String? = null,
    @SerialName("valid_to")
    val validTo: String? = null,
    @SerialName("items_left")
    val itemsLeft: Int = 0,
    @SerialName("max_item_price")
    val maxItemPrice: Price? = null,
    @SerialName("filter_type")
    val filterType: FilterType = FilterType.NONE,
    @SerialName("country_id")
    val countryId: String = "",
    @SerialName("terms_url")
    val termsLink: String? = null,
)
