package app.recommendation.views

/** The app's Hilt activity base, under the name RecommendationActivity imports. */
typealias BaseActivity = com.app.tgtg.activities.BaseActivity
