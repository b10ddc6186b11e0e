/*
 * Room data access for the orders table: lookups, state and sync-flag updates, replacing inserts
 * and deletes, plus two transactional helpers built from those queries.
 */
package app.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderState

@Dao
interface OrderDao {
    @Query("UPDATE orders SET state = :state WHERE id = :id")
    suspend fun updateState(id: String, state: OrderState)

    @Query("DELETE FROM orders WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: ArrayList<String?>)

    @Query("SELECT * FROM orders WHERE id = :id LIMIT 1")
    suspend fun getOrder(id: String): Order?

    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = Order::class)
    suspend fun insertOrder(order: Order)

    @Query("UPDATE orders SET state = :state WHERE id = :id")
    suspend fun setState(id: String, state: OrderState)

    @Query("SELECT * FROM orders")
    suspend fun getAllOrders(): List<Order>

    @Query("DELETE FROM orders")
    suspend fun deleteAll()

    @Query("DELETE FROM orders WHERE id = :id")
    suspend fun deleteOrder(id: String)

    /**
     * Room's update changes only a row whose primary key already exists; for an unknown order it
     * does nothing.
     */
    @Update
    suspend fun updateOrder(order: Order)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveOrder(order: Order)

    /**
     * Booleans are stored as integers, so 1 selects rows whose needsSync is true.
     */
    @Query("SELECT * FROM orders WHERE needsSync = 1")
    suspend fun getUnsyncedOrders(): List<Order>

    @Query("UPDATE orders SET needsSync = :needsSync WHERE id = :id")
    suspend fun updateNeedSync(id: String, needsSync: Boolean)

    /**
     * Both updates commit together, so a failure cannot leave the sync flag changed without the
     * state.
     */
    @Transaction
    suspend fun updateNeedSyncAndMarkAsUsed(id: String, state: OrderState, needsSync: Boolean) {
        updateNeedSync(id, needsSync)
        updateState(id, state)
    }

    /**
     * Returns null and writes nothing when no row has the id; otherwise the returned object is the
     * same instance that was rewritten through saveOrder.
     */
    @Transaction
    suspend fun updateAndGetOrder(id: String, state: OrderState, needsSync: Boolean): Order? {
        val order = getOrder(id)
        order?.let {
            it.state = state
            it.needsSync = needsSync
            saveOrder(it)
        }
        return order // Returns the updated order
    }
}
