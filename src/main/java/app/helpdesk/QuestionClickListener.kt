package app.helpdesk

import android.view.View

/** Reports a tap on the question at [position] of the adapter to its listener. */
class QuestionClickListener(private val adapter: QuestionAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener.onItemSelected(position)
    }
}
