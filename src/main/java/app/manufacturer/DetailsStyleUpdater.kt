package app.manufacturer

import app.insets.BaseInsetsActivity
import app.util.addBottomMargin
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import app.util.HttpErrors

/**
 * Pushes the back, share and title views down by the top inset, and the positive button up by the
 * bottom inset.
 */
internal class DetailsStyleUpdater(private val activity: ManufacturerItemDetailsActivity) : (BaseInsetsActivity.Margins) -> Unit {
    override fun invoke(margins: BaseInsetsActivity.Margins) {
        val binding = activity.binding
        HttpErrors.applyInset(binding.ibBackContainerMnu, margins.topOffset, 0, 13)
        HttpErrors.applyInset(binding.ibShareContainerMnu, margins.topOffset, 0, 13)
        HttpErrors.applyInset(binding.itemNameTopTvMnu, margins.topOffset, 0, 13)
        binding.btnPositiveMnu.addBottomMargin(margins.bottomOffset)
    }
}
