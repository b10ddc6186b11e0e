/*
 * Displays one help desk answer: the question, its answer, a toolbar title and optional extra
 * buttons, all filled from the selected category and FAQ held by AnswerViewModel. onCreate
 * inflates the layout, looks up every required child and fails fast with the missing resource
 * name. It then finishes with a toast if the view model has no FAQ, and otherwise tracks the
 * screen and fills the views. The activity hands itself to the view model as its HelpDeskView
 * listener, and each of those callbacks starts another screen or opens a link. onDestroy clears
 * the listener and removes the back callback.
 */
package com.app.tgtg.activities.helpdesk.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import app.databinding.CalendarStyleHolder
import app.databinding.ToolbarBinding2
import app.helpdesk.HelpDeskView
import app.helpdesk2.AnswerActivityBase
import app.item.repository.OrderSyncer
import app.net.AppSettings2
import app.util.finishActivity
import app.util.setStatusBarColor
import analytics.AnalyticsAction
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.viewmodel.AnswerViewModel
import com.app.tgtg.activities.alrivel.AlriVelActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import forms.ContactUsForm
import app.util.setOnSafeClickListener as setOnClick
import app.util.setVisible
import views.ViewFinder
import app.helpdesk2.BackClickListener
import app.helpdesk2.ContactUsClickListener
import app.helpdesk2.OpenInstagramClickListener
import app.helpdesk2.TopicActionClickListener
import javax.inject.Inject

class AnswerActivity : AnswerActivityBase(), HelpDeskView {
    lateinit var binding: CalendarStyleHolder
    val viewModel by viewModels<AnswerViewModel>()
    @Inject
    lateinit var userRepository: OrderSyncer

    /**
     * Enabled from the start, back simply finishes via finishActivity; it is added in onCreate and
     * removed in onDestroy.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishActivity()
        }
    }


    /**
     * Passes the form to ContactUsActivity under the "entryData" key and waits for a result; every
     * navigation in this class uses the same right-to-left slide transition.
     */
    override fun showMessage(form: ContactUsForm) {
        val intent = Intent(this, ContactUsActivity::class.java)
        intent.putExtra("entryData", form)
        startActivityForResult(intent, 1000)
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    /**
     * Opens OrderListActivity for a result, under the same request code that showMessage uses.
     */
    override fun hideContent() {
        val intent = Intent(this@AnswerActivity, OrderListActivity::class.java)
        startActivityForResult(intent, 1000)
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    /**
     * Delegates to AppSettings2.openLink with the fixed key "career", the given message and code,
     * and false as the last argument.
     */
    override fun showError(code: Int, message: String?) {
        AppSettings2.openLink(
            this@AnswerActivity,
            "career",
            message,
            code,
            false
        )
    }

    /**
     * Opens PrivacyActivity for a result with its own request code.
     */
    override fun dismiss() {
        val intent = Intent(this@AnswerActivity, PrivacyActivity::class.java)
        startActivityForResult(intent, 2)
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    /**
     * Opens AlriVelActivity for a result with its own request code.
     */
    override fun refresh() {
        val intent = Intent(this@AnswerActivity, AlriVelActivity::class.java)
        startActivityForResult(intent, 710)
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setStatusBarColor(this, R.color.neutral_10)

        val view = layoutInflater.inflate(R.layout.help_desk_answer, null, false)
        // Id of the view currently being looked up, reported if it is missing
        var id = R.id.btnFollowOnInsta
        // Each lookup either yields a typed view or returns null out of the whole block, so the
        // first missing child aborts binding. The elvis below then throws, naming the id that was
        // being looked up; e.g. if tvAnswer is absent, id still holds R.id.tvAnswer.
        binding = run bind@{
            val btnFollowOnInsta = ViewFinder.findChildViewById(view, id) as Button? ?: return@bind null
            id = R.id.btnPositive
            val btnPositive = ViewFinder.findChildViewById(view, id) as Button? ?: return@bind null
            id = R.id.layoutNeedHelp
            val layoutNeedHelp = ViewFinder.findChildViewById(view, id) as LinearLayout? ?: return@bind null
            id = R.id.linearLayout
            val linearLayout = ViewFinder.findChildViewById(view, id) as LinearLayout? ?: return@bind null
            id = R.id.toolbar
            val toolbar = ViewFinder.findChildViewById<View>(view, id) ?: return@bind null
            // The toolbar include is bound separately and passed into the holder as its own
            // ToolbarBinding2.
            val toolbarBinding = ToolbarBinding2.bind(toolbar)
            id = R.id.tvAnswer
            val tvAnswer = ViewFinder.findChildViewById(view, id) as TextView? ?: return@bind null
            id = R.id.tvQuestion
            val tvQuestion = ViewFinder.findChildViewById(view, id) as TextView? ?: return@bind null
            CalendarStyleHolder(
                view as LinearLayout,
                btnFollowOnInsta,
                btnPositive,
                layoutNeedHelp,
                linearLayout,
                toolbarBinding,
                tvAnswer,
                tvQuestion
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The content is set before the FAQ check, so the inflated layout is shown even on the
        // early-exit path while the activity finishes.
        setContentView(view)

        // Registered on every create, including the early-exit path, so the remove in onDestroy
        // always has a callback to undo.
        onBackPressedDispatcher.addCallback(backPressedCallback)

        // Without a FAQ the title cannot be filled, so the screen shows a generic error and
        // finishes; the listener is never set on this path.
        if (viewModel.getFaq() == null) {
            Toast.makeText(this, getString(R.string.generic_err_undefined_error), Toast.LENGTH_SHORT).show()
            finishAfterTransition()
            return
        }

        // Cleared again in onDestroy.
        viewModel.listener = this
        val model1 = viewModel
        model1.getSelectedCategory()
        // Tracked once per onCreate with the category's trackingName under "Topic", so a recreated
        // activity tracks the screen again.
        model1.tracker.trackEventWithAttribute(
            AnalyticsAction.SCREEN_HELPCENTER_TOPIC,
            "Topic",
            model1.getSelectedCategory().trackingName
        )

        val u = binding
        // With showPositive set, positiveButtonText must be non-null or the !! throws; the button
        // is shown with that text and selectedDayStyle is hidden.
        if (viewModel.getSelectedCategory().showPositive) {
            val e = u.selectedYearStyle as Button
            e.setText(viewModel.getSelectedCategory().positiveButtonText!!)
            e.visibility = View.VISIBLE
            val b1 = u.selectedDayStyle as LinearLayout
            b1.setVisible(false)
        }
        if (viewModel.getSelectedCategory().showInstagram) {
            val meData = this.userRepository.config()
            val intstaUrl = meData.instagramUrl
            if (intstaUrl.isNullOrEmpty()) {
                val d1 = u.yearStyle as Button
                d1.visibility = View.VISIBLE
                val d2 = u.yearStyle as Button
                d2.setOnClick(OpenInstagramClickListener(this))
            }
        }
        // getFaq() was checked for null above, so this throw fires only if it has become null in
        // between.
        val c2 = (u.todayYearStyle as ToolbarBinding2).titleText
        c2.setText(
            viewModel.getFaq()?.titleRes
                ?: throw IllegalStateException("TOPIC HAS NOT BEEN SET!")
        )

        // An answerResId of 0 means there is no resource: e.g. 0 sets answerText, while any
        // non-zero id is resolved as a string resource.
        val h1 = u.rangeFillPaint as TextView
        h1.setText(
            if (viewModel.getSelectedCategory().answerResId != 0)
                viewModel.getSelectedCategory().answerResId
            else viewModel.getSelectedCategory().answerText
        )
        val d1 = u.dayStyle as TextView
        d1.setText(viewModel.getSelectedCategory().question)

        // Click handlers are attached only after all content is filled, and afterViewsCreated runs
        // last, once views and listeners are in place.
        val b1 = u.selectedDayStyle as LinearLayout
        b1.setOnClick( ContactUsClickListener(this))
        val a1 = (u.todayYearStyle as ToolbarBinding2).backButton as ImageButton
        a1.setOnClick( BackClickListener(this))
        val e = u.selectedYearStyle as Button
        e.setOnClick( TopicActionClickListener(this))
        afterViewsCreated()
    }

    /**
     * A ViewModel from viewModels() survives configuration changes, so the activity reference is
     * dropped here to stop callbacks into a destroyed instance; the back callback is removed
     * before super.onDestroy().
     */
    override fun onDestroy() {
        viewModel.listener = null
        backPressedCallback.remove()
        super.onDestroy()
    }

}
