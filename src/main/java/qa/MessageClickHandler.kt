package qa

/** The long-lived coroutine scopes, under the name callers import. */
typealias MessageClickHandler = core.MessageClickHandler
