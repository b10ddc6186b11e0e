package listitem

/** Any FastAdapter row, as the generic form these callers write (`BaseItemAdapter<*, *>`). */
typealias BaseItemAdapter<Item, VH> = com.mikepenz.fastadapter.items.AbstractItem<Item, VH>
