package session

/** The checkout session store (started payment, reset when given up), under the name callers import. */
typealias SessionManager = app.actions.SessionStore
