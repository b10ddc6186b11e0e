package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.app.tgtg.R

/**
 * A row of the account and profile menus: a title (the view's android:text), an optional subtitle
 * and a breadcrumb dot that asks the user to look at the entry.
 */
class MenuItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val title: TextView
    private val subtitle: TextView
    private val breadcrumb: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.menu_item_view, this, true)
        title = findViewById(R.id.tvMenuItemTitle)
        subtitle = findViewById(R.id.tvMenuItemSubtitle)
        breadcrumb = findViewById(R.id.ivMenuItemBreadcrumb)
        val attributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        try {
            title.text = attributes.getText(0)
        } finally {
            attributes.recycle()
        }
        isClickable = true
    }

    /** Shows [text] under the title; null or empty hides the subtitle. */
    fun setSubTitle(text: String?) {
        subtitle.text = text
        subtitle.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    /** The dot on the email entry: shown while the email is unverified or a change is pending. */
    fun setEmailBreadcrumb(show: Boolean) {
        breadcrumb.visibility = if (show) VISIBLE else GONE
    }

    /** The dot on the payment methods entry: shown while a saved payment method has expired. */
    fun setExpiredPaymentBreadcrumb(show: Boolean) {
        breadcrumb.visibility = if (show) VISIBLE else GONE
    }
}
