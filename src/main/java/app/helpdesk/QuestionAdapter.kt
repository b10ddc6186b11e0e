/*
 * Binds a list of help topics to RecyclerView rows, showing each topic's title resource as text
 * and giving each row a click listener built from the adapter and the row's position. The row
 * layout help_desk_chose_question_item must contain tvQuestion and rootView, because the holder
 * looks up both with findViewById.
 */
package app.helpdesk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.ui.ChooseQuestionActivity

class QuestionAdapter(
    val questions: ArrayList<HelpTopic>,
    val context: Context,
    val listener: ChooseQuestionActivity.ItemClickListener
) : RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder>() {

    override fun getItemCount(): Int = questions.size

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        // titleRes is resolved to text through the adapter's context, not the row's.
        holder.questionText.text = context.getString(questions[position].titleRes)
        // The position is fixed when the row is bound; a recycled row gets a fresh listener with
        // its new position on each bind.
        holder.itemView.setOnClickListener(QuestionClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.help_desk_chose_question_item, parent, false)
        return QuestionViewHolder(view)
    }

    inner class QuestionViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val questionText: TextView = view.findViewById(R.id.tvQuestion)

        init {
            val rootView: ConstraintLayout = view.findViewById(R.id.rootView)
        }

        override fun onClick(v: View) {
            listener.onItemSelected(adapterPosition)
        }
    }

}
