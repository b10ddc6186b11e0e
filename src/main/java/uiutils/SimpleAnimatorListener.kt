package uiutils

/** The lambda animator listener, under the name callers import. */
typealias SimpleAnimatorListener = com.app.tgtg.util.SimpleAnimatorListener
