/*
 * Declares one accessor returning app.util's MainNavigator.Destination, not app.main's navigator.
 */
package app.main

import app.util.MainNavigator

internal interface ViewBindingHolder {
    fun getBinding():MainNavigator.Destination
}
