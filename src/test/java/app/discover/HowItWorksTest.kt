package app.discover

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity
import com.app.tgtg.testing.BackendRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** How it works, opened from the card in Discover's carousel. */
@RunWith(RobolectricTestRunner::class)
class HowItWorksTest {
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server

    @Before
    fun setUp() {
        // A device shows a resumed screen's window, and Lottie plays a line only in a shown window;
        // Robolectric marks windows shown only when asked (the host's part)
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @After
    fun tearDown() {
        System.clearProperty("robolectric.areWindowsMarkedVisible")
    }

    @Test
    fun theCardOpensTheStepsThatPlayAsTheUserScrollsAndNextCloses() {
        val main = Screens.launch(server).get()
        Screens.tap(main.findViewById<View>(R.id.item_discover)!!); Screens.loaded(main)
        val feed = main.findViewById<RecyclerView>(R.id.bucketListRecyclerView)!!
        var card: View? = null
        for (i in 1..15) {
            card = Screens.find(feed) { it is HowDoesItWorkCard }
            if (card != null) break
            feed.scrollBy(0, 300); Screens.settle(60); Screens.layout(main)
        }
        Screens.tap(card!!)
        // Laid out by its own window at the device's size (not by hand), and scrolled down as the user reads;
        // the lines' animations load on Lottie's own thread
        val hiw = Robolectric.buildActivity(HowDoesItWorkActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            .setup().get()
        val scroll = hiw.findViewById<View>(R.id.scrollView)!!
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); Screens.settle(60); scroll.scrollBy(0, 150) }
        val shown = Screens.texts(hiw).joinToString(" | ")
        for (t in listOf("Find a surprise bag", "Reserve it in the app", "Go to the store", "Show your order", "Enjoy your food", "Read more"))
            assertTrue(shown, t in shown)
        assertEquals(1f, hiw.findViewById<View>(R.id.fifthStepView)!!.alpha)
        assertEquals(6, hiw.currentStep)
        Screens.tap(Screens.withText(hiw.window.decorView, "Next"))
        assertTrue(hiw.isFinishing)
    }
}
