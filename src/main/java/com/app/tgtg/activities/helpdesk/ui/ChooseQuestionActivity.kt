/*
 * Lists the questions of one help desk category from ChooseQuestionViewModel in a vertical
 * RecyclerView and opens the next screen for the one chosen. onCreate binds the layout, failing
 * with the missing view's resource name, and finishes with a toast when no FAQ is present. It then
 * tracks the category screen, sets the toolbar title and builds a QuestionAdapter over the FAQ's
 * topics, with this activity as its QuestionSelectListener. onQuestionSelected routes either to
 * AlriVelActivity or to AnswerActivity carrying the FAQ. The activity is stored on the view model
 * as selectedQuestion, and is cleared, together with the back callback, in onDestroy.
 */
package com.app.tgtg.activities.helpdesk.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToolbarBinding2
import app.helpdesk.QuestionAdapter
import app.helpdesk.QuestionSelectListener
import app.helpdesk2.ChooseQuestionActivityBase
import app.util.finishActivity
import app.util.setStatusBarColor
import analytics.AnalyticsAction
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.viewmodel.ChooseQuestionViewModel
import com.app.tgtg.activities.alrivel.AlriVelActivity
import app.util.setOnSafeClickListener as setOnClick
import views.ViewFinder
import helpcenter.HelpQuestion
import app.helpdesk2.ChooseQuestionBackListener
import app.helpdesk2.ChooseQuestionSelectListener
import bindings.ChooseQuestionBinding

/**
 * Shows the questions of a help desk topic.
 */
class ChooseQuestionActivity : ChooseQuestionActivityBase(), QuestionSelectListener {
    lateinit var binding: ChooseQuestionBinding
    lateinit var viewAdapter: QuestionAdapter
    /**
     * Created in onCreate before the adapter, which receives it, so it must exist before the
     * adapter is built.
     */
    lateinit var onClick: ChooseQuestionSelectListener
    val viewModel by viewModels<ChooseQuestionViewModel>()

    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishActivity()
        }
    }

    override fun onQuestionSelected(faq: HelpQuestion) {
        // A topic of type 9 at selectedPos routes to AlriVelActivity with SKIP_INTRO; e.g.
        // selectedPos 1 with topics[1].type 9 opens it. A null selectedPos or any other type opens
        // AnswerActivity with the whole FAQ under "faq". When selectedPos is set, it must be a
        // valid index into topics, or the lookup throws.
        val intent = if (faq.selectedPos != null && faq.topics[faq.selectedPos!!].type == 9) {
            Intent(this@ChooseQuestionActivity, AlriVelActivity::class.java)
                .putExtra("SKIP_INTRO", true)
        } else {
            Intent(this@ChooseQuestionActivity, AnswerActivity::class.java)
                .putExtra("faq", faq)
        }
        startActivity(intent)
        overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setStatusBarColor(this, R.color.neutral_10)

        val view = layoutInflater.inflate(R.layout.help_desk_chose_question, null, false)
        // Id of the view currently being looked up, reported if it is missing
        var id = R.id.rvQuestions
        // The first missing child makes the block return null, and the elvis throws naming the id
        // last assigned, e.g. R.id.toolbar when only the toolbar is absent.
        binding = run bind@{
            val rvQuestions = ViewFinder.findChildViewById(view, id) as RecyclerView? ?: return@bind null
            id = R.id.toolbar
            val toolbar = ViewFinder.findChildViewById<android.view.View>(view, id) ?: return@bind null
            val toolbarBinding = ToolbarBinding2.bind(toolbar)
            ChooseQuestionBinding(2, view as ConstraintLayout, rvQuestions, toolbarBinding)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        setContentView(view)

        onBackPressedDispatcher.addCallback(backPressedCallback)

        // A missing FAQ ends the screen before the listener and adapter are set; the back callback
        // is already registered, and onDestroy removes it.
        if (viewModel.getFaq() == null) {
            Toast.makeText(this, getString(R.string.generic_err_undefined_error), Toast.LENGTH_SHORT).show()
            finishAfterTransition()
            return
        }

        viewModel.selectedQuestion = this
        val model1 = viewModel
        val faq = model1.getFaq()
        if (faq != null) {
            // Manufacturers_Item is true only when the FAQ has an order whose orderType equals
            // "MANUFACTURER"; a null order gives a null orderType, which compares as false.
            model1.tracker.trackEventWithProperties(
                AnalyticsAction.SCREEN_HELPCENTER_CATEGORY,
                mapOf(
                    "Category" to faq.categoryName,
                    "Manufacturers_Item" to ("MANUFACTURER" == faq.order?.orderType)
                )
            )
        }

        val u = binding
        onClick = ChooseQuestionSelectListener(this)
        val c2 = (u.toolbar as ToolbarBinding2).titleText
        // getText resolves titleRes as a resource and keeps any styling it carries.
        c2.text = getText(
            viewModel.getFaq()?.titleRes
                ?: throw IllegalStateException("TOPIC HAS NOT BEEN SET!")
        )
        viewAdapter = QuestionAdapter(
            viewModel.getFaq()?.topics ?: throw IllegalStateException("TOPIC HAS NOT BEEN SET!"),
            this@ChooseQuestionActivity,
            onClick
        )
        val a1 = (u.toolbar as ToolbarBinding2).backButton
        a1.setOnClick( ChooseQuestionBackListener(this))
        // A vertical LinearLayoutManager is set before the adapter, so the rows are laid out top
        // to bottom in list order.
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        (u.rvQuestions as RecyclerView).layoutManager = manager
        (u.rvQuestions as RecyclerView).adapter = viewAdapter
        // Runs only after the title, back listener, layout manager and adapter are in place.
        afterViewsCreated()
    }

    override fun onDestroy() {
        // Drops the activity reference held by the view model, which can outlive it, and removes
        // the back callback before super.onDestroy().
        viewModel.selectedQuestion = null
        backPressedCallback.remove()
        super.onDestroy()
    }

    /**
     * Callback receiving the position of a selected item.
     */
    interface ItemClickListener {
        fun onItemSelected(position: Int)
    }

}
