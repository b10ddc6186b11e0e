package app.login.coroutines

import androidx.lifecycle.ViewModelProvider
import app.data.local.UserDataManager
import app.insets.BaseInsetsActivity
import com.app.tgtg.activities.login.LoginActivity
import components.ComponentHolder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import viewmodels.ViewModelFactories

/**
 * The login screen's base: injects it from the activity component as soon as it has a context,
 * builds its view models through the injected factories, and gives it the insets and network
 * helpers its click handlers use.
 */
abstract class BaseLoginActivity : BaseInsetsActivity(), ComponentHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as LoginCoroutinesInjector).injectLogin(this as LoginActivity)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    val userDataManager: UserDataManager
        get() = UserDataManager

    fun isNetworkConnected(): Boolean = app.util.isNetworkConnected(this)

    fun marginObservable(): Observable<Margins> = requireMarginEmitter()

    fun disposeOnDestroy(disposable: Disposable) {
        addDisposable(disposable)
    }
}
