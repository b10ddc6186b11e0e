/*
 * Shows the help desk's topic chooser and sends the user onward from it. onCreate inflates the
 * layout, checks that every required view is present, builds the binding, registers the back
 * handler and attaches the activity to its view model as the question-tap listener. The three
 * topic buttons and the toolbar each get a click handler built around this activity. A tapped
 * question opens ChooseQuestionActivity. onDestroy detaches the activity from the view model and
 * removes the back callback, undoing what onCreate set up.
 */
package com.app.tgtg.activities.helpdesk.ui

import analytics.AnalyticsAction
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.l0_2
import androidx.viewbinding.ViewBindings
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.viewmodel.ChooseTopicViewModel
import com.app.tgtg.customview.LargeIconButton
import dagger.hilt.android.AndroidEntryPoint
import databinding.ChooseTopicBinding
import app.util.finishActivity
import app.util.setStatusBarColor
import app.helpdesk.QuestionTapListener
import helpdeskmodel.HelpQuestion
import app.helpdesk2.BackClickHandler
import app.helpdesk2.ChooseTopicActivityBase
import app.helpdesk2.HowItWorksTopicsClickListener
import app.helpdesk2.ManufacturerTopicsClickListener
import app.helpdesk2.TopicListClickHandler
import viewextensions.setOnClickAction

@AndroidEntryPoint
class ChooseTopicActivity : ChooseTopicActivityBase(), QuestionTapListener {
    /**
     * Created lazily on first use and scoped to this activity, so the same view model survives
     * configuration changes while the activity is recreated.
     */
    val viewModel: ChooseTopicViewModel by viewModels()
    private lateinit var binding: ChooseTopicBinding
    /**
     * Starts the question screen with the tapped question stored under the "faq" key, the key the
     * helpdesk view models read back from their SavedStateHandle; putExtra needs HelpQuestion to
     * be Parcelable or Serializable.
     */
    override fun onQuestionTap(helpQuestion: HelpQuestion) {
        val intent = Intent(this@ChooseTopicActivity, ChooseQuestionActivity::class.java)
        intent.putExtra("faq", helpQuestion)
        startActivity(intent)
        // Must run straight after startActivity so the slide-in animation applies to that
        // transition.
        overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

            window.setStatusBarColor(this, R.color.surfaces_10)

        val root = layoutInflater.inflate(R.layout.help_desk_chose_topic, null, false)
        // Every required view is looked up in turn; the first one missing is reported by its id
        var missingId = R.id.description
        if (ViewBindings.findChildViewById<TextView>(root, R.id.description) != null) {
            missingId = R.id.image
            val image = ViewBindings.findChildViewById<ImageView>(root, R.id.image)
            if (image != null) {
                missingId = R.id.layoutJoin
                val layoutJoin = ViewBindings.findChildViewById<LargeIconButton>(root, R.id.layoutJoin)
                if (layoutJoin != null) {
                    missingId = R.id.myOrderLayout
                    val myOrderLayout = ViewBindings.findChildViewById<LargeIconButton>(root, R.id.myOrderLayout)
                    if (myOrderLayout != null) {
                        missingId = R.id.somethingElseLayout
                        val somethingElseLayout = ViewBindings.findChildViewById<LargeIconButton>(root, R.id.somethingElseLayout)
                        if (somethingElseLayout != null) {
                            missingId = R.id.title
                            val title = ViewBindings.findChildViewById<TextView>(root, R.id.title)
                            if (title != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<View>(root, R.id.toolbar)
                                if (toolbar != null) {
                                    // The cast throws ClassCastException if the layout's root is
                                    // not a ConstraintLayout; the binding must exist before any of
                                    // the setup below touches its views.
                                    binding = ChooseTopicBinding(root as ConstraintLayout, image, layoutJoin, myOrderLayout, somethingElseLayout, title, l0_2.b(toolbar))
                                    setContentView(root)
                                    this.onBackPressedDispatcher.addCallback(backPressedCallback)
                                    // The view model outlives the activity, so this reference is
                                    // cleared again in onDestroy to avoid keeping a destroyed
                                    // activity.
                                    viewModel.view = this
                                    viewModel.analytics.trackEventWithProperties(AnalyticsAction.SCREEN_HELPCENTER, null)
                                    // INVISIBLE rather than GONE keeps the button's space, so the
                                    // other buttons keep their place; for example, when the screen
                                    // was opened with an order, the join button is hidden and made
                                    // non-clickable.
                                    binding.layoutJoin.visibility = if (viewModel.checkIfFromOrder) View.INVISIBLE else View.VISIBLE
                                    binding.layoutJoin.setClickable(!viewModel.checkIfFromOrder)
                                    binding.toolbar.e.text =
                                        getString(R.string.helpdesk_topic_toolbar_title)
                                    binding.myOrderLayout.setOnClickAction(ManufacturerTopicsClickListener(this))
                                    binding.somethingElseLayout.setOnClickAction(HowItWorksTopicsClickListener(this))
                                    binding.layoutJoin.setOnClickAction(TopicListClickHandler(this))
                                    binding.toolbar.c.setOnClickAction(BackClickHandler(this))
                                    applyToolbarInsets()
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above failed; the message names the resource of the first
        // missing view.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }


    /**
     * Clears the listener and callback before the superclass finishes destruction, matching the
     * setup order in onCreate.
     */
    override fun onDestroy() {
        viewModel.view = null
        backPressedCallback.remove()
        super.onDestroy()
    }

    /**
     * Enabled from construction; it is built as a property initializer, so it exists before
     * onCreate registers it, and any back press simply finishes the activity.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@ChooseTopicActivity.finishActivity()
        }
    }

    companion object {
        const val ZERO_VALUE: Int = 0
    }
}
