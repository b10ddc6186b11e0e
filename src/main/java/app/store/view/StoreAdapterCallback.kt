package app.store.view

import maps.MapAdapter

/** Stores the ready map adapter and refreshes the map once a store is set. */
class StoreAdapterCallback(private val owner: StoreViewHost) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val adapter = value as MapAdapter
        owner.mapAdapter = adapter
        // With no store yet, the adapter is only stored and no refresh runs.
        if (owner.store != null) {
            owner.refreshMap()
        }
        return Unit
    }
}
