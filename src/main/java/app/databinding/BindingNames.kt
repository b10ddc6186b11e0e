package app.databinding

/*
 * Callers name these data bindings after their layouts; the classes stand here under
 * their base names (the mapper makes the implementation for each layout).
 */
typealias ListItemViewBinding = ProductCardBaseBinding
typealias RecyclerItemLoadingBinding = LoadingBindingBase
typealias OrderListMonthItemBinding = MonthlyOrdersBaseBinding
typealias OrderListItemNewBinding = OrderItemBindingBase
typealias ActivityManufacturerItemDetailsBinding = ManufacturerItemDetailsBinding
