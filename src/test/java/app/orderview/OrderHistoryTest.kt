/*
 * Buys two paid orders from different stores after launch, then checks that the order list opened
 * from the More tab shows both store names and the current month's heading. The month list is a
 * RecyclerView, and its rows are read by binding each one through the list's own adapter.
 */
package app.orderview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import com.app.tgtg.testing.BackendRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The order history, grouped by month, from the More tab. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest {
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server

    /** The texts of the month list's rows, each bound by the list's own adapter (as scrolling would). */
    private fun rowTexts(v: View): List<String> = when {
        // For each position a new holder is created and bound, so rows off the screen are read
        // too; an empty adapter adds nothing.
        v is RecyclerView && v.id == R.id.rvMonthlyOrders -> {
            @Suppress("UNCHECKED_CAST") val adapter = v.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            (0 until adapter.itemCount).flatMap { i ->
                Screens.texts(adapter.createViewHolder(v, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView)
            }
        }
        // Other view groups are searched child by child, and any view that is neither adds no
        // texts.
        v is ViewGroup -> (0 until v.childCount).flatMap { rowTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun ordersAreGroupedByMonthOfPurchase() {
        val main = Screens.launchSignedIn(server, "anna@example.com")
        buyPaidOrder(server)
        buyPaidOrder(server, "it-cph-salad")

        Screens.tap(main.findViewById(R.id.item_more))
        Screens.tap(main, "Your orders")
        val list = Screens.follow(OrderListActivity::class.java)
        val texts = { Screens.texts(list) + rowTexts(list.window.decorView) }
        Screens.waitFor { Screens.layout(list); texts().any { it.contains("Harbour Deli") } }

        // The full English month name and year for today, so the check holds only while both
        // purchases fall in the current month.
        val month = YearMonth.now().format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH))
        val t = texts()
        assertTrue("$t", t.any { it.contains(month) } && t.any { it.contains("Nordic Crumb Bakery") } && t.any { it.contains("Harbour Deli") })
    }
}
