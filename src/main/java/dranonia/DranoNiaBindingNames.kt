package dranonia

import android.widget.TextView
import app.databinding.MessageRowBinding
import app.databinding.MoneySavedStatsBinding
import app.widget.favourites.FavouritesWidgetHelper
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.dranonia.DranoNiaViewModel

/** The stats row's figure (id orderCountValue), which shows the total. */
val MoneySavedStatsBinding.toolbarTitleTextView: TextView get() = root.findViewById(R.id.orderCountValue)

/** A figure row's value text (id tvValue). */
val MessageRowBinding.contentTextView: TextView get() = value

/** True when the signed-in user is in the US (figures in pounds). */
fun FavouritesWidgetHelper.isUsCountry(): Boolean = app.locale.isUsCountry()

/** The screen's analytics tracker. */
val DranoNiaViewModel.analytics get() = analyticsTracker
