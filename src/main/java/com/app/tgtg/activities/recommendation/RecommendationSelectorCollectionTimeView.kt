package com.app.tgtg.activities.recommendation

/** A collection-time button of the recommendation screen, under the name its click handler uses. */
typealias RecommendationSelectorCollectionTimeView = app.recommendation.views.RecommendationCollectionTimeView
