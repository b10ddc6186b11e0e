/*
 * Gives any View typed accessors for the main screen: content frame, navigation drawer, message
 * bar and alert banner, the loader, the tooltip and popup parts, and the bottom navigation. The
 * drawer root and the tooltip guideline are declared in the sibling accessor file of this package,
 * so each id is declared once. Every read repeats findViewById. A missing id throws
 * NullPointerException because none of the types is nullable.
 */
package kotlinx.android.synthetic.main.main_view.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.app.tgtg.R
import com.app.tgtg.customview.AlertBanner
import com.app.tgtg.customview.MessageBarView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

/**
 * The views of main_view.xml looked up from a view of that layout, as the removed Kotlin Android
 * Extensions plugin generated them for `import kotlinx.android.synthetic.main.main_view.view.*`.
 */

val View.topView: View
    get() = findViewById(R.id.topView)

/**
 * Named exactly as the id, underscore included, like every accessor here.
 */
val View.content_frame: FrameLayout
    get() = findViewById(R.id.content_frame)

val View.moreRecommendationGuideline: Guideline
    get() = findViewById(R.id.moreRecommendationGuideline)

val View.navigationDrawer: NavigationView
    get() = findViewById(R.id.navigationDrawer)

/**
 * MessageBarView and AlertBanner are app views, and the declared type drives the cast. If a layout
 * change alters the class, the read throws ClassCastException.
 */
val View.messageBar: MessageBarView
    get() = findViewById(R.id.messageBar)

val View.alertBanner: AlertBanner
    get() = findViewById(R.id.alertBanner)

val View.loaderContainer: FrameLayout
    get() = findViewById(R.id.loaderContainer)

val View.favoritesForSaleTooltip: LinearLayout
    get() = findViewById(R.id.favoritesForSaleTooltip)

val View.moreMenuRecommendationTooltip: LinearLayout
    get() = findViewById(R.id.moreMenuRecommendationTooltip)

val View.tooltipContainer: FrameLayout
    get() = findViewById(R.id.tooltipContainer)

val View.ivTriangle: ImageView
    get() = findViewById(R.id.ivTriangle)

val View.svPopupBox: ScrollView
    get() = findViewById(R.id.svPopupBox)

val View.ivTopIcon: ImageView
    get() = findViewById(R.id.ivTopIcon)

val View.tvTopText: TextView
    get() = findViewById(R.id.tvTopText)

val View.ivBottomIcon: ImageView
    get() = findViewById(R.id.ivBottomIcon)

val View.tvBottomTitle: TextView
    get() = findViewById(R.id.tvBottomTitle)

val View.tvBottomText: TextView
    get() = findViewById(R.id.tvBottomText)

val View.clPopupBackground: ConstraintLayout
    get() = findViewById(R.id.clPopupBackground)

val View.tvPopupTitle: TextView
    get() = findViewById(R.id.tvPopupTitle)

val View.ivClose: ImageView
    get() = findViewById(R.id.ivClose)

val View.bottomNavigationBar: BottomNavigationView
    get() = findViewById(R.id.bottomNavigationBar)

/**
 * Same type as bottomNavigationBar but a different id; each returns only the view carrying its own
 * id.
 */
val View.bottomNavLayout: BottomNavigationView
    get() = findViewById(R.id.bottomNavLayout)
