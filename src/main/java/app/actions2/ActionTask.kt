/*
 * Runs one of several unrelated actions chosen by kind, casting the untyped fields second and
 * first to whatever that branch needs, so callers must pair each kind with objects of the matching
 * types or run throws ClassCastException. The branches cover rethrowing a fragment strict-mode
 * violation, animating a location picker's shadow marker, setting the user name, forwarding edited
 * text, refreshing an access token, publishing an install event at most once per string key, and
 * finishing a scheduled job. Nothing is shared between branches.
 */
package app.actions2

import android.animation.ValueAnimator
import android.app.job.JobParameters
import android.content.Context
import android.content.SharedPreferences
import android.text.Editable
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.strictmode.Violation
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import app.locationpicker.LocationPickerFragment
import app.locationpicker.ShadowMarkerListener
import app.map.MapAdapter
import app.net.AppSettings2
import app.text.TextChangeWatcher
import org.json.JSONException
import org.json.JSONObject

class ActionTask(
    val second: Any?,
    val kind: Int,
    val first: Any?
) : Runnable {

    /**
     * Argument order is swapped: with is stored in second and c in first, the layout that the
     * install-event branch reads.
     */
    constructor(c: Context, with: String, kind: Int): this(with, kind, c)

    override fun run() {
        when(kind) {
            0 -> {
                val tag = second as String
                val violation = first as Violation
                // The violation is logged and then thrown out of run, so the thread running this
                // task ends with it; nothing here catches it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + tag, violation)
                throw violation
            }

            1 -> {
                val context = second as LocationPickerFragment
                val map = first as MapAdapter
                // The offset is the bottom sheet's peek height minus the top panel's height; with
                // a peek of 300 px and a panel of 100 px the marker animates from 0 to 200. The !!
                // throws if the fragment has no bottom sheet behavior.
                val offset = context.bottomSheetBehavior!!.peekHeight -
                    (context.findCachedViewById(R.id.topPanel) as RelativeLayout).height

                val params =
                    (context.findCachedViewById(R.id.shadowMarker) as ImageView).layoutParams as ConstraintLayout.LayoutParams
                val animation = ValueAnimator.ofInt(0, offset)
                animation.addUpdateListener(ShadowMarkerListener(context, animation, params))
                animation.duration = 200
                // The overlay gets the full offset at once, while the marker only reaches it after
                // the 200 ms animation.
                animation.start()
                (context.findCachedViewById(R.id.locationOverLay) as LocationPickerOverlay)
                    .setOffset(offset)
                (context.findCachedViewById(R.id.locationOverLay) as LocationPickerOverlay)
                    .setMap(map)
            }

            2 -> {
                val editDataActivity = first as EditDataActivity
                val string = second as String
                val viewModel = editDataActivity.getViewModel()
                // The name is written straight onto the user object the repository returns; no
                // save call is made here.
                viewModel.userRepository.getUser().name = string
            }

            3 -> {
                val adapter = second as TextChangeWatcher
                val editable = first as Editable
                // A null listener makes this a no-op.
                adapter.listener?.accept(editable)
            }

            4 -> {
                val consumer = second as AccessTokenManager
                val permission = first as AccessToken.AccessTokenRefreshCallback
                consumer.refreshCurrentAccessToken(permission)
            }

            5 -> {
                val c = first as Context
                val str = second as String
                // Runs only when isObjectCrashing(FacebookSdk) is false. Any Throwable from the block goes
                // to handleThrowable.
                if (!CrashShieldHandler.isObjectCrashing(FacebookSdk::class.java)) {
                    try {
                        try {
                            val identifiers = AttributionIdentifiers.getAttributionIdentifiers(c)
                            val sharedPreferences: SharedPreferences = c.getSharedPreferences(
                                "com.facebook.sdk.attributionTracking", 0
                            )
                            // The key is the string plus "ping", so for "123" it is "123ping"; the
                            // default of 0 when absent means no successful publish has been
                            // recorded.
                            val num: Long = sharedPreferences.getLong("${str}ping", 0L)
                            val jSONObject: JSONObject = try {
                                AppEventsLoggerUtility.getJSONObjectForGraphAPICall(AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT, identifiers, AppEventsLogger.getAnonymousAppDeviceGUID(c), FacebookSdk.getLimitEventAndDataUsage(c), c)
                            } catch (e: JSONException) {
                                // FacebookException is a RuntimeException, so this rethrow lands
                                // in the Exception catch below and is dropped as well.
                                throw FacebookException("An error occurred while publishing install.", e)
                            }

                            // The graph path is the string followed by "/activities", for example
                            // "123/activities"; the request is built even when a timestamp already
                            // exists.
                            val request: GraphRequest = GraphRequest.newPostRequest(
                                null,
                                String.format("%s/activities", *arrayOf<Any>(str)),
                                jSONObject,
                                null
                            )

                            // Stored only while num is still 0 and the response error is null, so an
                            // existing timestamp is never overwritten.
                            if (num == 0L && request.executeAndWait().error == null) {
                                // Because && short-circuits, executeAndWait, which blocks this
                                // thread, runs only when no timestamp exists; apply then writes
                                // the current time in the background.
                                val edit: SharedPreferences.Editor = sharedPreferences.edit()
                                edit.putLong("${str}ping", System.currentTimeMillis())
                                edit.apply()
                            }
                        } catch (e2: Exception) {
                            // failures while publishing the install event are ignored
                        }
                    } catch (e3: Throwable) {
                        // Exceptions are already swallowed by the inner catch, so only other
                        // Throwables, such as Errors, reach this handler.
                        CrashShieldHandler.handleThrowable(e3, FacebookSdk::class.java)
                    }
                }
            }

            else -> {
                // Any kind other than 0 to 5 ends up here; passing false to jobFinished tells the
                // job scheduler not to reschedule the job.
                val service = second as JobInfoSchedulerService
                val params =
                    first as JobParameters
                service.jobFinished(params, false)
            }
        }
    }


}
