package app.main

/**
 * The name the presenter's coroutines and the app's lifecycle listener use for [MainPresenter].
 */
typealias MainPresenter2 = MainPresenter
