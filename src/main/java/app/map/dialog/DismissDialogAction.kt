/*
 * A click handler, usable as a (View) -> Unit, that dismisses the given store preview sheet.
 */
package app.map.dialog

import android.view.View

internal class DismissDialogAction constructor(
    private val dialog: StorePreviewBottomSheet
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
