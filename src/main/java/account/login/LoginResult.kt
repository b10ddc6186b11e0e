package account.login

import loginflow.LoginActivityVM.FragmentState

/**
 * The outcome of a login step: a [FragmentState] code and, for an error, the message to show.
 */
open class LoginResult(val code: Int, val messageRes: Int?) {

    constructor(state: FragmentState, messageRes: Int? = null) : this(state.ordinal, messageRes)

    val state: FragmentState
        get() = FragmentState.values()[code]
}

/**
 * The names the login callbacks use for [LoginResult].
 */
typealias LoginState = LoginResult

typealias LoginError = LoginResult
