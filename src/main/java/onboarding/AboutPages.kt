package onboarding

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.util.dpToPx
import com.app.tgtg.R

/** About page one of the delivery explanation: introducing the parcel. */
class AboutPageFragmentOne : Fragment(R.layout.manufacturer_about1)

/** About page three: the answer to the quiz. */
class AboutPageFragmentThree : Fragment(R.layout.manufacturer_about3)

/**
 * About page two: the quiz. One card per answer; a tap selects or unselects it (selected cards
 * swap to primary_30 with neutral_10 text) and tells the hosting activity's
 * [AnswerToggleListener] the answer's index and new state.
 */
class AboutPageFragmentTwo : Fragment(R.layout.manufacturer_about2) {

    private val answers = intArrayOf(
        R.string.mnu_about2_button0,
        R.string.mnu_about2_button1,
        R.string.mnu_about2_button2,
        R.string.mnu_about2_button3,
        R.string.mnu_about2_button4,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = view.findViewById<LinearLayout>(R.id.quizAnswers)
        answers.forEachIndexed { index, answer ->
            val label = TextView(requireContext()).apply {
                setText(answer)
                gravity = Gravity.CENTER
                setPadding(dpToPx(16), dpToPx(12), dpToPx(16), dpToPx(12))
                setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_30))
            }
            val card = CardView(requireContext()).apply {
                setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.neutral_10))
                radius = dpToPx(8).toFloat()
                addView(label)
                setOnClickListener { toggle(this, label, index) }
            }
            container.addView(card, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = dpToPx(8)
            })
        }
    }

    private fun toggle(card: CardView, label: TextView, index: Int) {
        val selected = !card.isActivated
        card.isActivated = selected
        val background = if (selected) R.color.primary_30 else R.color.neutral_10
        val text = if (selected) R.color.neutral_10 else R.color.primary_30
        card.setCardBackgroundColor(ContextCompat.getColor(requireContext(), background))
        label.setTextColor(ContextCompat.getColor(requireContext(), text))
        (activity as? AnswerToggleListener)?.setAnswer(index, selected)
    }
}
