/*
 * Singleton factory that returns a new, empty MutableLiveData on every invocation.
 */
package app.login.coroutines

import androidx.lifecycle.MutableLiveData

object LiveDataFactory : () -> Any? {
    override fun invoke(): Any? = MutableLiveData<Any?>()
}
