/*
 * Callback for Boolean observations that deliberately handles no value.
 */
package app.browse.buckets

object IgnoreBooleanAction : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {}
}
