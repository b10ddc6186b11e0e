/*
 * Packs several unrelated background jobs into one Runnable: type picks the branch, and first and
 * second are cast to what that branch needs, so a mismatched pair fails with ClassCastException
 * when run. The branches launch a captcha screen, resolve a deep-link redirect, deliver a result
 * event, animate an order bottom sheet, show a network error, save queued app events, re-queue
 * failed conversions events, and push pending crash reports at the highest priority before
 * releasing a waiting thread. Any type not matched by 0 to 7 runs that last branch. The secondary
 * constructor builds the deep-link job.
 */
package app.tasks2

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.util.Log
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastHub
import co.datadome.sdk.DataDomeSDK
import co.datadome.sdk.internal.CaptchaActivity
import com.app.tgtg.R
import com.app.tgtg.activities.deeplink.TrackDeepLinkActivity
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.orderview.OrderActivity
import conversions.ConversionsRequests
import crash.CrashReporter
import datadome.DataDomeManager
import events.AccessTokenContext
import events.AppEventsHolder
import events.EventQueue
import events.EventStore
import handlers.ResultHandler
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection
import java.util.Collections
import java.util.concurrent.CountDownLatch
import reports.CrashReport
import results.ResultEvent
import retrofit2.HttpException
import sending.TransportHolder
import transport.EventSender
import transport.SendPriority
import transportruntime.SendContext
import transportruntime.SendRuntime
import transportruntime.SenderImpl
import app.util.logout as handleUnauthorized
import app.util.isNetworkConnected as isNetworkAvailable
import app.util.logError

/** Runs one of several small tasks, selected by [type], on [first] and [second]. */
class TaskRunnable(val first: Any?, val type: Int, val second: Any?) : java.lang.Runnable {

    @Override
    override fun run() {
        when (type) {
            0 -> {
                first as TaskSource
                Collections.emptyList<Any>()
                throw NullPointerException()
            }
            1 -> {
                val manager = first as DataDomeManager
                val captchaUrl = second as String
                // Without a context no captcha starts. The 504 error and the log happen only when
                // a response listener is set; otherwise the run does nothing.
                val context: Context? = manager.contextReference.get()
                if (context == null) {
                    if (manager.responseListener != null) {
                        manager.logEvent(DataDomeSDK.a_2.NULL_CONTEXT.a("sdk"))
                        manager.responseListener?.onError(504, "Empty application context.")
                        Log.e("DataDome", "Unexpected null context passed to the SDK")
                    }
                } else {
                    val cookie = manager.readCookie()
                    // The cookie is URL-encoded and appended after "&", so a captchaUrl ending in
                    // "?x=1" ends in "?x=1&cid=<encoded cookie>".
                    val urlWithCookie = "$captchaUrl&cid=${Uri.encode(cookie)}"
                    val intent = Intent()
                    intent.setClass(context, CaptchaActivity::class.java)
                    intent.addFlags(276824064)
                    intent.putExtra("cookie", cookie)
                    intent.putExtra("captcha_url", urlWithCookie)
                    intent.putExtra("backBehaviour", manager.backBehaviour)
                    val filter = IntentFilter("co.datadome.sdk.CAPTCHA_RESULT")
                    // Replace any receiver left over from an earlier captcha.
                    manager.captchaReceiver?.let { BroadcastHub.getInstance(context).unregisterReceiver(it) }
                    // Storing the new receiver on the manager before registering it is what lets
                    // the next run unregister it. It hears only the local broadcast action above
                    // and reports to the manager's current response listener.
                    val receiver = manager.CaptchaResultReceiver(manager.responseListener)
                    manager.captchaReceiver = receiver
                    BroadcastHub.getInstance(context).registerReceiver(receiver, filter)
                    context.startActivity(intent)
                }
            }
            2 -> {
                val url = second as String
                val activity = first as TrackDeepLinkActivity
                var openedConnection: HttpURLConnection? = null
                // A malformed url makes URL() throw MalformedURLException, which takes the same
                // splash path as a missing Location header, as does any IOException such as a
                // failed connection. The finally block disconnects only once the connection has
                // been cast, so a failure in URL() or openConnection leaves nothing to close.
                try {
                    val connection: URLConnection = URL(url).openConnection()
                    val httpConnection = connection as HttpURLConnection
                    openedConnection = httpConnection
                    // Read the redirect target instead of following it.
                    httpConnection.instanceFollowRedirects = false
                    // getHeaderField returns null when there is no Location header; a missing one
                    // throws MalformedURLException, which opens the splash screen.
                    val redirect = httpConnection.getHeaderField("Location") ?: throw MalformedURLException()
                    // By now getHeaderField has connected and read the response headers; the
                    // Location value is opened with a VIEW intent and the activity closes.
                    activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(redirect.toString())))
                    activity.finish()
                } catch (e: MalformedURLException) {
                    activity.startActivity(
                        Intent(activity, SplashActivity::class.java).addFlags(268435456).addFlags(32768)
                            .addFlags(67108864)
                    )
                    activity.finish()
                } catch (e: IOException) {
                    activity.startActivity(
                        Intent(activity, SplashActivity::class.java).addFlags(268435456).addFlags(32768)
                            .addFlags(67108864)
                    )
                    activity.finish()
                } finally {
                    openedConnection?.disconnect()
                }
            }
            3 -> {
                val handler = first as ResultHandler
                val event = second as ResultEvent
                ResultHandler.deliver(handler, event)
            }
            4 -> {
                val activity = first as OrderActivity
                val animation = second as TranslateAnimation
                (activity.findCachedViewById(R.id.orderBottomSheet) as CoordinatorLayout).startAnimation(animation)
                // The height is read after the animation starts. A translate animation does not
                // change layout, so this is the sheet's laid-out height.
                activity.bottomSheetHeight =
                    (activity.findCachedViewById(R.id.orderBottomSheet) as CoordinatorLayout).height
            }
            5 -> {
                val context = first as Context
                val throwable = second as Throwable
                // Offline, the connection toast shows whatever the error. Online, an HTTP 401
                // calls the imported logout helper. Every other error, such as an HTTP 500 or a
                // non-HTTP failure, shows the busy toast and is logged.
                if (isNetworkAvailable(context)) {
                    if (throwable is HttpException) {
                        if (throwable.code() == 401) {
                            handleUnauthorized(context)
                        } else {
                            Toast.makeText(context, R.string.generic_error_servers_are_busy, Toast.LENGTH_SHORT).show()
                            logError(throwable)
                        }
                    } else {
                        Toast.makeText(context, R.string.generic_error_servers_are_busy, Toast.LENGTH_SHORT).show()
                        logError(throwable)
                    }
                } else {
                    Toast.makeText(
                        context,
                        R.string.generic_error_unable_to_connect_to_internet_please_try_again_later,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            6 -> {
                val accessTokenContext = first as AccessTokenContext
                val appEvents = second as AppEventsHolder
                // Skipped while CrashReporter marks EventQueue as crashing; any Throwable from
                // saving goes to CrashReporter instead of escaping the runnable.
                if (!CrashReporter.isCrashing(EventQueue::class.java)) {
                    try {
                        EventStore.save(accessTokenContext, appEvents)
                    } catch (e: Throwable) {
                        CrashReporter.handle(EventQueue::class.java, e)
                    }
                }
            }
            7 -> {
                // Only a code outside the acceptable set and inside the retry set leads to a
                // re-queue; any other code leaves the pending list untouched.
                val responseCode = first as Int?
                @Suppress("UNCHECKED_CAST")
                val processedEvents = second as List<Map<String, Any>>
                // Re-queue the events for another attempt, giving up after five retries.
                if (responseCode !in ConversionsRequests.acceptableResponseCodes &&
                    responseCode in ConversionsRequests.retryResponseCodes
                ) {
                    // Counts 0 to 4 re-queue, so the sixth qualifying response clears the whole
                    // pending list, not just these events, and resets the count. Re-queued events
                    // go to the front, ahead of any added since.
                    if (ConversionsRequests.retryCount >= 5) {
                        ConversionsRequests.pendingEvents().clear()
                        ConversionsRequests.retryCount = 0
                    } else {
                        ConversionsRequests.pendingEvents().addAll(0, processedEvents)
                        ConversionsRequests.retryCount++
                    }
                }
            }
            else -> {
                val holder = first as TransportHolder
                val latch = second as CountDownLatch
                val sender: EventSender<CrashReport> = holder.sender
                val priority = SendPriority.HIGHEST
                // Any sender other than SenderImpl throws here, before the latch is counted down.
                if (sender !is SenderImpl<*>) {
                    throw IllegalArgumentException("Expected instance of TransportImpl.")
                }
                // Send pending events at the highest priority, then release the waiting thread.
                val context: SendContext = sender.context.withPriority(priority)
                SendRuntime.getInstance().uploader.logAndUpdateState(context, 1)
                // Counted down only after logAndUpdateState returns, so the thread awaiting the
                // latch resumes after that upload step has finished.
                latch.countDown()
            }
        }
    }

    /**
     * Reorders its arguments into (activity, 2, url), so first is the activity and second the URL,
     * as the deep-link branch casts them.
     */
    constructor(url: String, activity: TrackDeepLinkActivity) : this(activity, 2, url)
}
