/*
 * Recolours the consent web view while a page loads: neutral_10 when loading starts and
 * surfaces_10 when it finishes. Both colours are resolved against the fragment's context, and
 * requireContext throws if the fragment is not attached.
 */
package app.manufacturer

import app.databinding.ManufacturerConsentBindingBase
import app.ui.WebPageListener
import colors.ColorResolver
import com.app.tgtg.R

internal class ItemBackgroundCallback(
    private val binding: ManufacturerConsentBindingBase,
    private val fragment: ManufacturerFragment
) : WebPageListener {

    override fun onPageStarted() {
        binding.webContent.setBackgroundColor(
            ColorResolver.resolve(
                fragment.requireContext(),
                R.color.neutral_10
            )
        )
    }

    override fun onPageFinished() {
        binding.webContent.setBackgroundColor(
            ColorResolver.resolve(
                fragment.requireContext(),
                R.color.surfaces_10
            )
        )
    }
}
