/*
 * Inflates an icon-and-label layout into this LinearLayout and fills both from XML attributes,
 * falling back to a store icon and label when an attribute is absent.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.app.tgtg.R
import app.databinding.IconLabelBinding

class LargeIconButton(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0, 0) {

    lateinit var binding: IconLabelBinding

    init {
        inflateView(attrs)
    }

    private fun inflateView(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        binding = IconLabelBinding.inflate(inflater, this, true)

        // Without an AttributeSet this block is skipped, and the content of the inflated layout
        // stays as it is.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.LargeIconButton, 0, 0)
            binding.labelText.text = resources.getText(typedArray.getResourceId(1,R.string.join_tgtg_as_store))
            binding.iconImage.setImageResource(typedArray.getResourceId(0,R.drawable.ic_store_solid))
            typedArray.recycle()
        }
    }
}
