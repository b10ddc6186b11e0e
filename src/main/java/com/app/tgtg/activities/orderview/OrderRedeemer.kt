/*
 * Lets the user redeem an order, either with a collect button when accessibility touch is enabled
 * or with a slide-to-collect OrderSwiper otherwise; only one of the two containers is visible.
 * Each route is handled by an action built with this view, RedeemClickAction or
 * RedeemSeekBarListener. redeemListener is the hook that the order screen fills in to react to a
 * redeem.
 */
package com.app.tgtg.activities.orderview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.orderview.RedeemClickAction
import app.orderview.RedeemSeekBarListener
import app.util.isAccessibilityTouchEnabled
import app.view.onClick
import com.app.tgtg.R

class OrderRedeemer(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet, 0) {

    /**
     * Declared before the init block, because Kotlin runs property initializers and init blocks in
     * declaration order, and init already calls getCachedView.
     */
    private var viewCache = mutableMapOf<Int, View>()

    init {
        inflate(context, R.layout.order_redeemer_view, this)
        if (context.isAccessibilityTouchEnabled()) {
            (getCachedView(R.id.accessibilityContainer) as ConstraintLayout).visibility = View.VISIBLE
            (getCachedView(R.id.slideContainer) as ConstraintLayout).visibility = View.GONE
            (getCachedView(R.id.btnCollect) as Button).onClick(RedeemClickAction(this))
        } else {
            (getCachedView(R.id.accessibilityContainer) as ConstraintLayout).visibility = View.GONE
            (getCachedView(R.id.slideContainer) as ConstraintLayout).visibility = View.VISIBLE
            (getCachedView(R.id.slideCollect) as OrderSwiper).setOnSeekBarChangeListener(
                RedeemSeekBarListener(
                    this
                )
            )
        }
    }

    /**
     * Null until the owner assigns it; OrderActivity sets it in initializeViews and again for
     * active orders.
     */
    var redeemListener: RedeemListener? = null

    interface RedeemListener {
        fun onRedeem()
    }

    /**
     * Moves the swiper's position, for example to reset the swiper after an incomplete slide.
     */
    fun setProgress(value: Int) {
        (getCachedView(R.id.slideCollect) as OrderSwiper).progress = value
    }

    /**
     * Returns the cached view or looks it up and caches it; ids with no view are not cached.
     */
    fun getCachedView(id: Int): View? = viewCache[id] ?: findViewById<View?>(id)?.apply {
        viewCache[id] = this
    }
}
