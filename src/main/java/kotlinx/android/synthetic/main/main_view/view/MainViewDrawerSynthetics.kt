package kotlinx.android.synthetic.main.main_view.view

import android.view.View
import androidx.constraintlayout.widget.Guideline
import androidx.drawerlayout.widget.DrawerLayout
import com.app.tgtg.R

/**
 * The main_view.xml root (the drawer that holds the debug menu) and the guideline the favourites
 * tooltip is anchored to, as the synthetic view accessors of that layout.
 */
val View.drawerLayout: DrawerLayout
    get() = findViewById(R.id.drawerLayout)

val View.tooltipGuideline: Guideline
    get() = findViewById(R.id.tooltipGuideline)
