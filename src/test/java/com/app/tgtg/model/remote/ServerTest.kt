/*
 * Checks that Server survives a JSON round trip and how its url is derived: https for production
 * or https servers, plain http otherwise.
 */
package com.app.tgtg.model.remote

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The server setting (`currentServer` JSON) that MainApplication restores and ApiClient builds its base URL from. */
class ServerTest {

    @Test
    fun savedLoopbackServerIsRestoredAndReachedOverPlainHttp() {
        val local = Server(name = "Local", domain = "127.0.0.1:8080", production = false, https = false)

        val restored = Server.fromJson(local.toJson())

        assertEquals(local, restored)
        assertEquals("http://127.0.0.1:8080", restored!!.url)
    }

    @Test
    fun productionOrHttpsServersAreReachedOverHttpsAndNoSettingMeansNone() {
        // "{}" falls back to defaults, giving the https server.example URL; a null setting yields
        // no server.
        assertEquals("https://server.example", Server.fromJson("{}")!!.url)
        assertEquals("https://staging", Server(domain = "staging", production = false).url)
        assertNull(Server.fromJson(null))
    }
}
