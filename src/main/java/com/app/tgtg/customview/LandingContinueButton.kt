/*
 * Builds a rounded landing button whose icon, label, text color and background all come from one
 * type code. The code is 1 by default. An XML attribute can override it, and its value is mapped
 * through the table from EnumCodes.codes(3) before use. The label is a TextView created in code
 * and added as a child.
 */
package com.app.tgtg.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.app.tgtg.R
import enums.EnumCodes
import landing.LandingViewType
import app.util.dpToPx

class LandingContinueButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0, R.style.rounded_button) {

    init {
        var type: Int = 1
        if(attrs != null) {
           val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.LandingContinueButton, 0, 0)
            if (styledAttributes.hasValue(0)) {
                val enum = styledAttributes
                    .getInt(0, 0)
                // The raw attribute integer serves as an index into that table, so type holds the
                // table entry, not the attribute value.
                type = EnumCodes.codes(3)[enum]
            }
            styledAttributes.recycle()
        }
        val icon = ContextCompat.getDrawable(context, LandingViewType.iconRes(type))
        replaceTextWith( text = resources.getText(LandingViewType.labelRes(type)), icon = icon, context = context,
            colorRes = LandingViewType.colorRes(type))
        val backgroundId = LandingViewType.backgroundRes(type)
        // Zero means this type has no background resource, and the background from
        // R.style.rounded_button stays.
        if (backgroundId > 0) {
            background = context.getDrawable(backgroundId)
        }
    }

    private fun replaceTextWith(text: CharSequence, icon: Drawable?, colorRes: Int, context: Context ) {
        val iconWidth = dpToPx(18)
        // setCompoundDrawables draws with the drawable's existing bounds, so an 18dp square is set
        // first; without bounds the icon would not show.
        icon?.setBounds(0,0,iconWidth, iconWidth)
        val txt = TextView(context).apply {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER
            layoutParams = params
            background = null
            isClickable = false
            isFocusable = false
            minWidth = 0
            minHeight = 0
            setAllCaps(true)
            typeface = ResourcesCompat.getFont(this.context, R.font.gilroy_black)
            setTextColor(ContextCompat.getColor(this.context, colorRes))
            this.text = text
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setCompoundDrawables(icon, null, null, null)
            // This padding is in pixels, unlike the dp text size.
            compoundDrawablePadding = 40
        }
        addView(txt)
    }

    override fun startAnimation(animation: Animation?) {
        // A view left GONE or INVISIBLE would animate unseen, so it is made visible before the
        // animation starts.
        visibility = VISIBLE
        super.startAnimation(animation)
    }

}
