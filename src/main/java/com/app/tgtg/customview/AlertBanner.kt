/*
 * A ConstraintLayout that inflates a banner binding into itself. loadLogo puts a circular image
 * into one of two logo views, and setBannerText reveals the title. The constructor needs a
 * non-null context, and loadLogo needs that context to be an Activity.
 */
package com.app.tgtg.customview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.BannerBinding
import app.util.loadCircleImage

class AlertBanner(context: Context?, attrs: AttributeSet?) : ConstraintLayout(context!!, attrs) {
    private val binding: BannerBinding = BannerBinding.inflate(LayoutInflater.from(getContext()), this, true)
    fun loadLogo(url: String?, firstLogo: Boolean) {

        val activity = getContext() as Activity
        // true selects logoImage and false selects ivStoreLogo2.
        loadCircleImage(activity, url, if (firstLogo) binding.logoImage else binding.ivStoreLogo2)
    }

    fun setBannerText(text: String?) {
        // The title is made visible whenever text is set, even when the text is null.
        binding.titleView.visibility = View.VISIBLE
        binding.titleView.text = text
    }
}
