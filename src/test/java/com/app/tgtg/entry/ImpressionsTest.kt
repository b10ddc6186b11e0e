/*
 * Checks the item impression batch path. setUp stores one detail impression for an item fetched
 * from the StubServer, with the manager's own posting held off until the row is in the local
 * database, then turns posting back on. Each test then posts up to 100 stored rows directly. On
 * success, the server must hold one tracking event and the table must be empty. With the server
 * stopped, the post returns false, the row is back in the table and the manager has disabled
 * posting.
 */
package com.app.tgtg.entry

import analytics.ImpressionContextType
import analytics.ItemImpressionManager
import analytics.PostBatchCoroutine
import com.app.tgtg.gateway.local.LocalDatabase
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Item impressions are stored locally, posted as a batch, and kept when the post fails. */
@RunWith(RobolectricTestRunner::class)
class ImpressionsTest {
    @get:Rule val backend = BackendRule(signedIn = true)
    private val server get() = backend.server
    private val context get() = RuntimeEnvironment.getApplication()
    private val dao get() = LocalDatabase.getInstance(context).impressionDao()
    private lateinit var manager: ItemImpressionManager

    @Before
    fun setUp() {
        // Its own 20 s timer stays idle while the test stores the impression.
        manager = ItemImpressionManager.getOrCreate(context).also { it.postingDisabled = true }
        // Clears rows left by earlier tests, so the single-row checks below hold.
        runBlocking { dao.removeImpressions() }
        val item = runBlocking { Backend.api().getItem("it-cph-bread", ItemRequest()) }
        manager.addImpression(item, ImpressionContextType.DETAIL)
        // Storing is asynchronous; waits until the row can be read back.
        Backend.idleUntil { runBlocking { dao.getImpressions(10) }.isNotEmpty() }
        manager.postingDisabled = false
    }

    @After
    fun tearDown() {
        // Restored because a failed post leaves posting disabled on the shared manager from
        // getOrCreate.
        manager.postingDisabled = false
        runBlocking { dao.removeImpressions() }
    }

    /**
     * Reads up to 100 stored rows and posts them as one batch, returning whether the post
     * succeeded.
     */
    private fun postNow() = runBlocking { PostBatchCoroutine(manager, dao.getBatch(100)).postBatch() }

    @Test
    fun storedImpressionIsPostedAndRemoved() {
        postNow()

        assertEquals(1, server.held("trackingEvents"))
        assertTrue(runBlocking { dao.getImpressions(10) }.isEmpty())
    }

    @Test
    fun failedPostPutsTheBatchBack() {
        // Stopping the server before posting makes the request fail.
        server.stop()

        assertFalse(postNow())

        assertEquals("it-cph-bread", runBlocking { dao.getImpressions(10) }.single().itemId)
        // A failed post also switches the manager's posting off.
        assertTrue(manager.postingDisabled)
    }
}
