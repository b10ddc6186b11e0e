package app.model

import com.app.tgtg.R

/**
 * The item categories a search can be narrowed to. SHOW_ALL is the "no category" choice of the
 * filter screen; it is never stored in a filter.
 */
enum class FoodCategory(val labelResId: Int) {
    SHOW_ALL(R.string.filter_category_show_all),
    MEAL(R.string.generic_category_meals),
    BAKED_GOODS(R.string.generic_category_baked_goods),
    GROCERIES(R.string.generic_category_groceries),
    OTHER(R.string.generic_category_other);

    // The filter list names a category with the same text as its label.
    val nameRes: Int
        get() = labelResId

    object CategoryParser {

        /**
         * Splits on commas, trims each entry and matches enum names ignoring case. For " meal,
         * Pizza" the result is [MEAL]. Unknown entries are dropped, and null gives an empty list.
         */
        fun parse(categories: String?): ArrayList<FoodCategory> {
            val result = ArrayList<FoodCategory>()
            categories?.split(",")?.map { it.trim() }?.forEach { category ->
                FoodCategory.values().forEach {
                    if (it != SHOW_ALL && category.equals(it.name, ignoreCase = true)) {
                        result.add(it)
                    }
                }
            }
            return result
        }
    }

    companion object {
        // Deep links name categories the same way as the stored filter ("category/meal,groceries").
        fun parse(categories: String?): ArrayList<FoodCategory> = CategoryParser.parse(categories)
    }
}
