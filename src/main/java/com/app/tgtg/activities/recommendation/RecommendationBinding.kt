package com.app.tgtg.activities.recommendation

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ToolbarBinding2
import com.app.tgtg.customview.BottomFadingScrollView

/**
 * The views of the recommendation preferences screen, as [RecommendationActivity] looks them up
 * in onCreate: the on/off switch and its "off" panel, the category, diet and collection-time
 * button rows, the toolbar and the save / clear buttons.
 */
class RecommendationBinding(
    val root: ConstraintLayout,
    val bottomNav: LinearLayout,
    val bottomNavShadow: ImageView,
    val btnPositive: Button,
    val categoryContent: LinearLayout,
    val categoryTitle: TextView,
    val clearButton: TextView,
    val collectionTimeContent1: LinearLayout,
    val collectionTimeContent2: LinearLayout,
    val collectionTimeContent3: LinearLayout,
    val collectionTimeTitle: TextView,
    val container: ConstraintLayout,
    val content: ConstraintLayout,
    val dietPreferenceContent1: LinearLayout,
    val dietPreferenceContent2: LinearLayout,
    val dietPreferenceTitle: TextView,
    val ivRecommendationOff: ImageView,
    val recommendationOffContent: ConstraintLayout,
    val recommendationOffDescription: TextView,
    val recommendationSwitch: Switch,
    val scrollView: BottomFadingScrollView,
    val toolbar: ToolbarBinding2,
    val tvRecommendation: TextView,
    val view1: View,
    val view2: View,
)
