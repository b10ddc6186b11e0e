package app.click

/** The click adapter under the package ConfirmPopupBuilder imports; it is app.listeners.ClickListenerAdapter. */
typealias ClickListenerAdapter = app.listeners.ClickListenerAdapter
