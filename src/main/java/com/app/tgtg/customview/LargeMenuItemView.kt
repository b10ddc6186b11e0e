/*
 * Inflates a card layout, checks that its icon and two text children exist, wraps them in a
 * MessageRowBinding, and then applies text and an icon from XML attributes. If a child view is
 * missing, construction fails with an exception naming the absent id, so binding is always set
 * once the constructor returns. The two setters then update binding.message's content description
 * and binding.value's text.
 */
package com.app.tgtg.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.app.tgtg.R
import app.databinding.MessageRowBinding

/**
 * Large menu item View
 *
 */
class LargeMenuItemView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    lateinit var binding: MessageRowBinding

    init {
        inflateView(attrs)
    }

    private fun inflateView(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated without attaching and then added, so root is the card itself,
        // which the cast below needs; the cast throws ClassCastException if the layout's root is
        // not a CardView.
        val root: View = inflater.inflate(R.layout.large_menu_item, this, false)
        addView(root)
        val rootView: CardView = root as CardView
        // Id of the child view looked up last, reported when it is missing
        var missingId = R.id.favIcon
        // Lookups run in the order favIcon, tvMenuTitle, tvValue, and missingId moves to each id
        // just before its lookup; for example, if tvValue is absent, the exception names
        // R.id.tvValue.
        val favIcon: ImageView? = ViewBindings.findChildViewById(rootView, R.id.favIcon)
        if (favIcon != null) {
            missingId = R.id.tvMenuTitle
            val menuTitle: TextView? = ViewBindings.findChildViewById(rootView, R.id.tvMenuTitle)
            if (menuTitle != null) {
                missingId = R.id.tvValue
                val valueText: TextView? = ViewBindings.findChildViewById(rootView, R.id.tvValue)
                if (valueText != null) {
                    binding = MessageRowBinding(favIcon, menuTitle, valueText)

                    val attributes = context.obtainStyledAttributes(attrs, R.styleable.LargeMenuItemView, 0, 0)
                    try {
                        binding.message.text = attributes.getString(3)
                        // -1 marks a missing icon attribute; the icon is hidden both then and when
                        // the id resolves to no drawable.
                        val iconId = attributes.getResourceId(0, -1)
                        if (iconId != -1) {
                            val drawable: Drawable? = AppCompatResources.getDrawable(context, iconId)
                            if(drawable == null) {
                                binding.icon.visibility = GONE
                            } else {
                                binding.icon.setImageDrawable(drawable)
                            }
                        } else {
                            binding.icon.visibility = GONE
                        }
                    } finally {
                        // Recycling in finally releases the TypedArray even if reading an
                        // attribute throws.
                        attributes.recycle()
                    }
                    // Returning here is the only way to skip the throw below.
                    return
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun setTitleContentDescription(contentDescription: String?) {
        binding.message.contentDescription = contentDescription
    }

    fun setValue(value: String?) {
        binding.value.text = value
    }
}
