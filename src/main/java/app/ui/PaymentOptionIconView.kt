/*
 * Shows one payment-option icon in an inflated list-item layout. The icon comes either from a
 * drawable resource or from an SVG URL loaded for a fragment. Every constructor goes through the
 * primary one, whose init inflates the layout first. Only after that do the secondary constructors
 * look up the icon view, through a per-instance cache of views found by id.
 */
package app.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util.loadSvgImage
import com.app.tgtg.R

/**
 * The class has no (Context, AttributeSet) constructor, so it cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class PaymentOptionIconView(context: FragmentActivity) : LinearLayout(context) {
    val viewCache: LinkedHashMap<Int, View> = LinkedHashMap()

    init {
        inflate(context, R.layout.payment_option_icon_list_item, this)
    }

    constructor(context: FragmentActivity, @DrawableRes iconRes: Int) : this(context) {
        setIcon(iconRes)
    }

    /**
     * A null logoUrl leaves the icon view empty.
     */
    constructor(context: FragmentActivity, fragment: Fragment, logoUrl: String?) : this(context) {
        if (logoUrl != null) {
            // The cast throws if the layout has no view with the icon id.
            val iconView = getIconView() as ImageView
            loadSvgImage(fragment, logoUrl, iconView)
        }
    }

    private fun setIcon(@DrawableRes iconRes: Int) {
        (getIconView() as ImageView).setImageResource(iconRes)
    }

    fun getIconView(): View? {
        return findCachedView(com.appboy.R.id.icon)
    }

    // Only views that were found are cached; a missing view is looked up again next time
    private fun findCachedView(@IdRes viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }
}
