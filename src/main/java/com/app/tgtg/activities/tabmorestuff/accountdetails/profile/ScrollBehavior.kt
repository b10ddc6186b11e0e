package com.app.tgtg.activities.tabmorestuff.accountdetails.profile

import android.view.View
import app.util.dpToPx

/**
 * Lifts [toolbar] (gives it an elevation) while [scrollView] is scrolled away from the top, and lays
 * it flat again at the top.
 */
fun setupScrollBehavior(toolbar: View, scrollView: View) {
    val lifted = dpToPx(4).toFloat()
    scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
        toolbar.elevation = if (scrollY > 0) lifted else 0f
    }
}
