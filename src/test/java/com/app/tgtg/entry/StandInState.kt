/*
 * Reads and writes the StubServer's private state by reflection. held fetches a named field of the
 * server's state object. The user helpers take the first user in its users map whose email field
 * equals the given address, then read or set another field on that user.
 */
package com.app.tgtg.entry

import stubserver.StubServer

/** Reads what the backend stand-in holds (its state has no public accessor). */
internal fun StubServer.held(field: String): Any? {
    val state = StubServer::class.java.getDeclaredField("state").apply { isAccessible = true }.get(this)
    return state.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(state)
}

internal fun StubServer.userField(email: String, field: String): Any? {
    // first throws when no user has that email, and field names are checked only at runtime, so a
    // renamed field fails the test here.
    val users = held("users") as Map<*, *>
    val user = users.values.first { u ->
        u!!.javaClass.getDeclaredField("email").apply { isAccessible = true }.get(u) == email
    }!!
    return user.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(user)
}

internal fun StubServer.setUserField(email: String, field: String, value: Any?) {
    val users = held("users") as Map<*, *>
    val user = users.values.first { u ->
        u!!.javaClass.getDeclaredField("email").apply { isAccessible = true }.get(u) == email
    }!!
    user.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(user, value)
}
