package deeplink

/**
 * The Hilt base of the deep-link screen: the app's screen base with no injected fields (view models
 * by `viewModels()`, and the activity's coroutine scope from BaseInsetsActivity).
 */
typealias BaseDeepLinkActivity = com.app.tgtg.activities.BaseActivity
