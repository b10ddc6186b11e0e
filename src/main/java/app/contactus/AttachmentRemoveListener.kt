/*
 * Removes an attachment view and its file URI by the view's position in the body layout. It then
 * shows the image picker again while fewer than two files remain.
 */
package app.contactus

import android.view.View
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity

class AttachmentRemoveListener(
      private val activity: ContactUsActivity, private val view: View
) : (View) -> Unit {
    override fun invoke(it: View) {
        val idx = activity.binding.bodyLayout.indexOfChild(view)
        activity.binding.bodyLayout.removeViewAt(idx)
        // The child index is also used as the URI index, so fileUris must stay in the same order
        // as the layout's children. For example, removing one of two attachments leaves size 1, so
        // the picker shows.
        activity.viewModel.fileUris.removeAt(idx)
        val visible = activity.viewModel.fileUris.size < 2
        ContactUsActivity.setViewsVisible(visible, activity.binding.ivPickImage)
    }
}
