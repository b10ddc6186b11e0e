package app.launch

import android.os.Bundle

/** A request to start [target] with [bundle] as extras, for a result when [startForResult] is set. */
fun LaunchIntentResult(target: Class<*>, bundle: Bundle?, startForResult: Boolean): app.navigation.LaunchIntentResult =
    app.navigation.LaunchIntentResult(target, bundle, forResult = startForResult)
