package bindings

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToolbarBinding2

/**
 * Views of the help desk question list (layout help_desk_chose_question). [bindingVersion] is the
 * version number the screen passes; it is kept but not used.
 */
class ChooseQuestionBinding(
    val bindingVersion: Int,
    val root: ConstraintLayout,
    val rvQuestions: RecyclerView,
    val toolbar: ToolbarBinding2
)
