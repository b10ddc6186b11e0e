package app.data.converters

import com.app.tgtg.model.remote.item.response.ItemsSalesTax
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.order.OrderState
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Turns the text the DAOs store back into values: enums by their constant name, sales taxes from
 * their JSON list. A NULL column gives null (sales taxes: an empty list).
 */
class Converters {
    fun toPackagingOptions(value: String?): PackagingOptions? = value?.let { PackagingOptions.valueOf(it) }

    fun toSalesTaxes(value: String?): ArrayList<ItemsSalesTax> =
        if (value == null) ArrayList() else ArrayList(Json.decodeFromString(ListSerializer(ItemsSalesTax.serializer()), value))

    fun toOrderState(value: String?): OrderState? = value?.let { OrderState.valueOf(it) }
}
