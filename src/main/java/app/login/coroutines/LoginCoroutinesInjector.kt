package app.login.coroutines

import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.SplashActivity

/**
 * The activity component's injection of the login flow's screens.
 */
interface LoginCoroutinesInjector {
    fun injectLogin(loginActivity: LoginActivity)

    fun injectSplash(splashActivity: SplashActivity)
}
