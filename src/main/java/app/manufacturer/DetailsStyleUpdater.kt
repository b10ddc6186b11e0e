/*
 * Applies window inset margins to the item details screen. The top offset is added as top padding
 * to the back container, the share container and the title text. The bottom offset is added as the
 * positive button's bottom margin.
 */
package app.manufacturer

import app.insets.BaseInsetsActivity
import app.util.addBottomMargin
import app.views.addPadding
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import app.util.HttpErrors

internal class DetailsStyleUpdater(private val activity: ManufacturerItemDetailsActivity) : (BaseInsetsActivity.Margins) -> Unit {
    override fun invoke(margins: BaseInsetsActivity.Margins) {
        val binding = activity.binding
        binding.ibBackContainerMnu.addPadding(top = margins.topOffset)
        binding.ibShareContainerMnu.addPadding(top = margins.topOffset)
        binding.itemNameTopTvMnu.addPadding(top = margins.topOffset)
        binding.btnPositiveMnu.addBottomMargin(margins.bottomOffset)
    }
}
