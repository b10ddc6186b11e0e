/*
 * Base screen that turns window insets into a shared stream of Margins, pads views as inset
 * changes arrive, and wires app-wide hooks. onCreate builds the margin stream, the update manager
 * and the server message callback; the padding helpers subscribe to that stream, so they must run
 * after onCreate. onResume runs queued runnables, installs the logout action and resumes an
 * immediate update already in progress. onDestroy disposes every subscription, cancels the
 * coroutine job and drops the message callback if it is still this screen's.
 */
package app.insets

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.actions.DisposableManager
import app.data.local.AppSettingsManager
import app.data.local.UserDataManager
import com.app.tgtg.R
import com.app.tgtg.activities.ServerMessageActivity
import com.app.tgtg.activities.login.LoginActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseInsetsActivity : AppCompatActivity(), CoroutineScope {
    /**
     * Run in insertion order and then cleared on the next onResume, so work added while the screen
     * is resumed waits until it resumes again.
     */
    val pendingRunnables = ArrayList<Runnable>()
    var margins: Margins? = null
        private set
    var job = Job()
    lateinit var disposableManager: DisposableManager
    lateinit var marginEmmitter: Observable<Margins>

    lateinit var updateManager: AppUpdateManager

    private var messageCallback: Any? = null

    /**
     * Offsets are the change from the previous margins: with a previous rawTop of 24 and a new
     * rawTop of 48, topOffset is 24; with no previous margins, topOffset equals rawTop.
     */
    inner class Margins(
        rawTop: Int,
        rawBottom: Int,
        previous: Margins?
    ) {
        var rawTop = rawTop
        var rawBottom = rawBottom
        var topOffset = rawTop - (previous?.rawTop ?: 0)
        var bottomOffset = rawBottom - (previous?.rawBottom ?: 0)
    }

    /**
     * Coroutines in this scope run on the main thread and stop when onDestroy cancels job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // When the immediate update flow returns RESULT_CANCELED or RESULT_FIRST_USER the
            // screen finishes; any other result leaves it open.
            APP_UPDATE_REQUEST_CODE -> when (resultCode) {
                RESULT_CANCELED -> finish()
                RESULT_FIRST_USER -> finish()
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposableManager = DisposableManager()

        // Getting margins
        val marginSource = MarginSource(this)
        val source = Observable.create(marginSource)
        marginEmmitter = source

        // replay() hands every new subscriber all earlier Margins, so their offsets add up to the
        // current inset: emissions with rawTop 24 then 48 give offsets 24 and 24, for a total of
        // 48. refCount() keeps one upstream subscription while anyone listens.
        marginEmmitter = source.replay().refCount()

        updateManager = AppUpdateManagerFactory.create(this)

        AppSettingsManager.instance.onMessageChanged = { appMinimized ->
            if (appMinimized) {
                try {
                    if (this !is ServerMessageActivity && (AppSettingsManager.instance.isBlockingMessage ||
                                AppSettingsManager.instance.hasNewMessage)
                    ) {
                        val intent = Intent(this, ServerMessageActivity::class.java)
                        intent.putExtra(
                            "MESSAGE_URL",
                            AppSettingsManager.instance.settings.openMessageUrl
                        )
                        intent.putExtra(
                            "BLOCK_APP",
                            AppSettingsManager.instance.isBlockingMessage
                        )
                        // A blocking message first checks for an update; UpdateResultHandler
                        // starts an immediate update when it is allowed, and otherwise opens the
                        // message and finishes this screen.
                        if (AppSettingsManager.instance.isBlockingMessage) {
                            updateManager.appUpdateInfo
                        .addOnSuccessListener(UpdateResultHandler(this, intent))
                        } else {
                            // onActivityResult here handles only APP_UPDATE_REQUEST_CODE, so the
                            // message screen's result is ignored at this level.
                            startActivityForResult(intent, SERVER_MESSAGE_REQUEST_CODE)
                        }
                    }
                } catch (ex: java.lang.Exception) {
                }
            }
        }
        // Kept so that onDestroy clears the global callback only when no later screen has replaced
        // it.
        messageCallback = AppSettingsManager.instance.onMessageChanged
        // A message that came before any screen listened (a cold start) is shown by this first screen.
        if (AppSettingsManager.instance.messagePending) {
            // Cleared before invoking so the pending message is shown once.
            AppSettingsManager.instance.messagePending = false
            AppSettingsManager.instance.onMessageChanged?.invoke(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dispose all subscriptions
        disposableManager.disposables().dispose()
        job.cancel(null)
        // Identity check: a newer callback installed by another screen stays in place.
        if (AppSettingsManager.instance.onMessageChanged === messageCallback) {
            AppSettingsManager.instance.onMessageChanged = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Run all pending runnables
        for (runnable in pendingRunnables) {
            runnable.run()
        }
        pendingRunnables.clear()

        // Setting the default global logout action
        UserDataManager.onLogout = {
            val intent = Intent(this, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("unauthorized", true)
            intent.putExtra("deleted", false)
            intent.putExtra("fromLogout", true)
            startActivity(intent)
            overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out)
            finish()
        }

        // Resume an immediate update that is already in progress
        updateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            try {
                // Only an update already in progress is resumed here; new updates start from
                // UpdateResultHandler.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    updateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        APP_UPDATE_REQUEST_CODE
                    )
                }
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Applies the current latest margins to the target view
     */
    fun applyPadding(
        top: View,
        bottom: View
    ) = applyPaddingToViews(arrayOf(top), arrayOf(bottom))

    /**
     * Each call adds a new subscription that adds offsets to the views' current padding, so
     * calling it twice for the same view doubles the inset.
     */
    fun applyPaddingToViews(
        tops: Array<View>,
        bottoms: Array<View>
    ) {
        val emitter = requireMarginEmitter()
        val observer = emitter.subscribe(
            InsetPaddingAction(
                tops,
                bottoms
            )::invoke
        )
        addDisposable(observer)
    }

    fun applyToolbarInsets() {
        val rootLayout: View = findViewById(android.R.id.content)
        val emitter = requireMarginEmitter()
        // The toolbar takes the top inset; without a toolbar the root layout takes it
        val applyInsets: (Margins) -> Unit = { insets ->
            val toolbar = findViewById<View?>(R.id.toolbar)?.apply {
                // The toolbar's top padding grows by the offset and keeps its own base padding.
                setPadding(paddingLeft, paddingTop + insets.topOffset, paddingRight, paddingBottom)
            }
            rootLayout.setPadding(
                rootLayout.paddingLeft,
                rootLayout.paddingTop + (if (toolbar == null) insets.topOffset else 0),
                rootLayout.paddingRight,
                rootLayout.paddingBottom + insets.bottomOffset
            )
        }
        val observer = emitter.subscribe(applyInsets)
        addDisposable(observer)
    }

    /**
     * Throws if read before onCreate, since marginEmmitter is lateinit.
     */
    fun requireMarginEmitter(): Observable<Margins> = marginEmmitter

    fun addDisposable(disposable: Disposable) {
        disposableManager.disposables().add(disposable)
    }

    /** The window's inset changes, for views that follow them (snackbars, bottom bars). */
    fun observeMargins(): Observable<Margins> = requireMarginEmitter()

    /**
     * The names the screens call once their content view is built: each applies the window
     * insets to the toolbar, or to the root layout when there is none.
     */
    fun setupInsets() = applyToolbarInsets()

    /**
     * Each alias subscribes again, so a screen that calls more than one of them gets the inset
     * padding applied more than once.
     */
    fun setupToolbar() = applyToolbarInsets()

    fun afterViewsCreated() = applyToolbarInsets()

    fun onViewsReady() = applyToolbarInsets()

    fun onDetailViewsReady() = applyToolbarInsets()

    companion object {
        // APP_UPDATE_REQUEST_CODE is matched in onActivityResult, and UpdateResultHandler uses it
        // too.
        const val APP_UPDATE_REQUEST_CODE = 1268
        const val SERVER_MESSAGE_REQUEST_CODE = 911
    }
}
