/*
 * Single-method callback that receives a boolean result.
 */
package app.data.local

interface ResultCallback {
    fun onResult(result: Boolean)
}
