package com.app.tgtg.activities.tabdiscover.browsebuckets

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonLabelsHolder
import com.app.tgtg.R
import com.google.android.material.appbar.AppBarLayout

/** The app bar lifts (shows its shadow) once the list is scrolled away from its top. */
fun BrowseBucketActivity.setAppBarAndRecyclerBehavior(appBar: AppBarLayout, list: RecyclerView) {
    appBar.isLiftOnScroll = true
    appBar.liftOnScrollTargetViewId = list.id
}

/** The arrow of the recommendation card (recommendation_empty_card.xml). */
val ButtonLabelsHolder.arrow: ImageView
    get() = (actionButton.parent as View).findViewById(R.id.arrow)
