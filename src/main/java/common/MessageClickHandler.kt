package common

/** The long-lived coroutine scopes, under the name ViewClickListener imports. */
typealias MessageClickHandler = core.MessageClickHandler
