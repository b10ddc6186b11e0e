/*
 * Handles a tap on a question in the list by recording its index on the view model's faq.
 */
package app.helpdesk2

import com.app.tgtg.activities.helpdesk.ui.ChooseQuestionActivity

class ChooseQuestionSelectListener(val activity: ChooseQuestionActivity) : ChooseQuestionActivity.ItemClickListener {

    override fun onItemSelected(index: Int) {
        val selectListener = activity.viewModel
        // faq must be non-null here, and the index must be stored before the callback receives the
        // faq.
        selectListener.faq!!.selectedIndex = index
        selectListener.selectedQuestion?.onQuestionSelected(selectListener.faq!!)
    }
}
