package com.app.tgtg.services.user

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.data.local.AppSettingsManager
import app.item.repository.AuthRepository
import app.item.repository.AuthResult
import app.item.repository.OrderSyncer
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.response.LoginResponse
import kotlinx.coroutines.delay
import settings.AppSettings2
import java.util.concurrent.TimeUnit

/**
 * The e-mail login's background polling (unique work "UserPolling2"): asks every few seconds
 * whether the link sent by e-mail has been opened. Input "email" and "pollingId" (the stored
 * "currentPollingId" when absent). Output "PollingState": "LoginSuccess" once the session is
 * stored, "PollingError" when the polling id is no longer valid or the time ran out.
 */
internal class AuthPolling(
    appContext: Context,
    workerParams: WorkerParameters,
    private val authRepository: AuthRepository,
    private val userRepository: OrderSyncer,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val email = inputData.getString("email")
        val pollingId = inputData.getString("pollingId")
            ?: AppSettings2.appsettings.getString("currentPollingId", null)
            ?: return Result.failure(state(POLLING_ERROR))
        val startTime = System.currentTimeMillis()
        while (System.currentTimeMillis() - startTime < TIMEOUT_MS) {
            delay(INTERVAL_MS)
            val result = try {
                authRepository.authByRequestPollingId(
                    AuthByRequestPollingIdRequest(email = email, requestPollingId = pollingId)
                )
            } catch (e: Exception) {
                // A failed request is asked again on the next round.
                continue
            }
            when (result) {
                is AuthResult.AuthSuccess -> {
                    val response = result.response
                    if (response?.accessToken == null) return Result.failure(state(POLLING_ERROR))
                    storeSession(response)
                    AppSettings2.appsettings.edit().putString("currentPollingId", null).apply()
                    return Result.success(state(LOGIN_SUCCESS))
                }
                AuthResult.AuthEmpty -> return Result.failure(state(POLLING_ERROR))
                AuthResult.AuthPending -> setProgress(state(KEEP_POLLING))
            }
        }
        return Result.failure(state(POLLING_ERROR))
    }

    /** Stores the session the backend started, as the login screen does with its own answer. */
    private fun storeSession(response: LoginResponse) {
        val userDataManager = userRepository.userDataManager
        userDataManager.storeTokens(response.accessToken, response.refreshToken, response.accessTokenTtlSeconds)
        response.startupData?.let { startup ->
            startup.user?.let { userDataManager.user = it }
            startup.userSettings?.let { userDataManager.userSettings = it }
            startup.appSettings?.let { AppSettingsManager.instance.setSettings(it) }
        }
    }

    private fun state(value: String): Data = Data.Builder().putString("PollingState", value).build()

    companion object {
        const val LOGIN_SUCCESS = "LoginSuccess"
        const val POLLING_ERROR = "PollingError"
        const val KEEP_POLLING = "KeepPolling"
        private const val INTERVAL_MS = 5000L
        private val TIMEOUT_MS = TimeUnit.MINUTES.toMillis(30)
    }
}
