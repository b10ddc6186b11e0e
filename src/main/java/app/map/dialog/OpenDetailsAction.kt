/*
 * A click handler for the store preview sheet that opens the store's all-items screen with the
 * sheet's source, source tag and store, then applies a right-to-left slide animation.
 */
package app.map.dialog

import android.view.View
import app.navigation.navigateToAllItems
import com.app.tgtg.R

internal class OpenDetailsAction constructor(
    private val dialog: StorePreviewBottomSheet
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.activity.navigateToAllItems(
            source = dialog.source,
            sourceTag = dialog.sourceTag,
            storeInformation = dialog.store,
        )

        dialog.activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left,
        )
    }
}
