/*
 * Runs the contact form from the first choice to sending. onCreate builds the views by hand,
 * applies the entry data once, restores the attachments kept by the view model and loads the
 * user's receipts in the background. Every choice or subject change goes through refresh, which
 * redraws the choice labels and the send button. The chosen category, topic, order, attachments
 * and sending flag live in the view model, so they survive a recreation. Sending disables the
 * input, then the consumer or business handler uploads the pictures, builds the subject and posts
 * the request; a return from the refund screen and the thanks popup both set result 1001.
 */
package com.app.tgtg.activities.tabmorestuff.contactus

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import analytics.AnalyticsAction
import app.contactus.AttachmentRemoveListener
import app.contactus.BackPressListener
import app.contactus.OrderSpinnerClickListener
import app.contactus.ReasonSpinnerClickListener
import app.contactus.SendConfirmationAction
import app.contactus.SendRequestCoroutine
import app.contactus.SubjectTextWatcher
import app.contactus.TopicSpinnerClickListener
import app.databinding.ToolbarBinding2
import app.helpdesk2.ConfirmationPopup
import app.ui.LoadingPopupWindow
import app.util.setOnSafeClickListener
import app.util.setStatusBarColor
import base.BaseActivity
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.contactus.autorefund.AutoRefundActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import contact.TopicItem
import contact.TopicList
import kotlinx.coroutines.launch

/**
 * The contact form: the user picks a reason (category), a topic within it and optionally an
 * order, writes a subject and a message, attaches up to two pictures and sends it to consumer or
 * business support. Opened with an optional "entryData" ContactUsForm that preselects the choices.
 */
class ContactUsActivity : BaseActivity() {

    /** The form's views. */
    class Binding(
        val root: View,
        val toolbar: ToolbarBinding2,
        val helperBox: LinearLayout,
        val tvHelperTitle: TextView,
        val tvHelperDescription: TextView,
        val tvReasonSpinner: TextView,
        val tvTopicSpinner: TextView,
        val tvOrderSpinner: TextView,
        val etSubject: EditText,
        val etMessage: EditText,
        val bodyLayout: LinearLayout,
        val ivPickImage: ImageView,
        val btnSend: Button
    )

    /**
     * Built from findViewById calls in onCreate, so it must be assigned before any other method
     * touches a view.
     */
    lateinit var binding: Binding
    val viewModel by viewModels<ContactUsViewModel>()

    /** The choice dialog currently shown (reason, topic or order). */
    lateinit var dialog: Dialog

    /**
     * Empty until the receipts load, so an early order dialog lists only the "no order" entry.
     */
    private var orders: List<Order> = emptyList()
    /**
     * String resource ids for the helper box; 0 means none is set.
     */
    private var helperTitle: Int = 0
    private var helperDescription: Int = 0
    private var loadingWindow: LoadingPopupWindow? = null

    /**
     * Registered as a field so it exists before the activity starts. The picker returns null when
     * the user backs out, and then nothing is added.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) addAttachment(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setStatusBarColor(this, R.color.neutral_10)

        val view = layoutInflater.inflate(R.layout.contact_us_view, null, false)
        binding = Binding(
            view,
            ToolbarBinding2.bind(view.findViewById(R.id.toolbar)),
            view.findViewById(R.id.helperBox),
            view.findViewById(R.id.tvHelperTitle),
            view.findViewById(R.id.tvHelperDescription),
            view.findViewById(R.id.tvReasonSpinner),
            view.findViewById(R.id.tvTopicSpinner),
            view.findViewById(R.id.tvOrderSpinner),
            view.findViewById(R.id.etSubject),
            view.findViewById(R.id.etMessage),
            view.findViewById(R.id.bodyLayout),
            view.findViewById(R.id.ivPickImage),
            view.findViewById(R.id.btnSend)
        )
        setContentView(view)

        binding.toolbar.titleText.setText(R.string.contact_us_toolbar_title)
        binding.toolbar.backButton.setOnSafeClickListener(BackPressListener(this))

        // The entry data is applied once; after a recreation the view model keeps the choices.
        if (viewModel.isFirstLoad2) {
            viewModel.isFirstLoad2 = false
            viewModel.getEntryData()?.let {
                viewModel.supportData = it.topic
                viewModel.entry = it.topicItem
                viewModel.order = it.order
            }
        }

        binding.tvReasonSpinner.setOnSafeClickListener(ReasonSpinnerClickListener(this))
        binding.tvTopicSpinner.setOnSafeClickListener(TopicSpinnerClickListener(this))
        binding.tvOrderSpinner.setOnSafeClickListener(OrderSpinnerClickListener(this))
        val subjectWatcher = SubjectTextWatcher(this)
        binding.etSubject.doAfterTextChanged { if (it != null) subjectWatcher(it) }
        binding.ivPickImage.setOnClickListener { pickImage.launch("image/*") }
        binding.btnSend.setOnSafeClickListener { send() }

        // The view model keeps the URIs across a recreation, but the rows are new views, so the
        // list is copied, emptied and re-added. Two kept pictures make two rows, the size is two
        // again and the picker stays hidden; without the clear, each URI would be stored twice.
        val keptUris = viewModel.fileUris.toList()
        viewModel.fileUris.clear()
        keptUris.forEach { addAttachment(it) }
        // The picker shows only while fewer than two pictures are attached.
        setViewsVisible(viewModel.fileUris.size < 2, binding.ivPickImage)
        setHelperTitle(R.string.contact_us_helper_box_general_title)
        setHelperDescription(R.string.contact_us_helper_box_general_description)
        refreshHelperBox()
        refresh()

        // A failed receipts load leaves the list empty instead of closing the form; refresh runs
        // either way.
        launch {
            try {
                orders = viewModel.getReceipts()
            } catch (e: Exception) {
                orders = emptyList()
            }
            refresh()
        }
        applyToolbarInsets()
    }

    fun setHelperTitle(titleRes: Int) {
        helperTitle = titleRes
    }

    fun setHelperDescription(descriptionRes: Int) {
        helperDescription = descriptionRes
    }

    /** Shows the helper box with the texts set; hidden while no title is set. */
    fun refreshHelperBox() {
        // A title of 0 hides the box; a description of 0 keeps whatever text the description view
        // already has.
        if (helperTitle == 0) {
            binding.helperBox.visibility = View.GONE
            return
        }
        binding.tvHelperTitle.setText(helperTitle)
        if (helperDescription != 0) binding.tvHelperDescription.setText(helperDescription)
        binding.helperBox.visibility = View.VISIBLE
    }

    /** Shows the current choices and enables sending once a reason is chosen and a subject written. */
    fun refresh() {
        // When currentSelection is null, the reason label falls back to the no-selection text and
        // the topic spinner hides, because the topic list is empty.
        val selection = viewModel.currentSelection()
        binding.tvReasonSpinner.text = selection?.subject ?: getString(R.string.contact_us_no_selection)
        val topics = selection?.topicList?.topics.orEmpty()
        // The topic choice appears only when the category has more than one topic, so a category
        // with a single topic hides it.
        binding.tvTopicSpinner.visibility = if (topics.size > 1) View.VISIBLE else View.GONE
        val entry = viewModel.entry
        binding.tvTopicSpinner.text =
            if (entry == null || entry == TopicItem.NO_SELECTION) getString(R.string.contact_us_no_selection) else entry.subject
        binding.tvOrderSpinner.text = viewModel.order?.storeNameAndBranch ?: getString(R.string.contact_us_no_order)
        onSubjectChanged(binding.etSubject.text.toString().isBlank())
    }

    fun onSubjectChanged(isBlank: Boolean) {
        // Sending needs a non-blank subject, a chosen category and no request in flight; a subject
        // of only spaces counts as blank.
        binding.btnSend.isEnabled = !isBlank && viewModel.currentSelection() != null && !viewModel.sending
    }

    fun setInputEnabled(enabled: Boolean) {
        // The flag is set first, so when input is re-enabled the onSubjectChanged call below
        // already sees sending as false.
        viewModel.sending = !enabled
        binding.etSubject.isEnabled = enabled
        binding.etMessage.isEnabled = enabled
        binding.tvReasonSpinner.isEnabled = enabled
        binding.tvTopicSpinner.isEnabled = enabled
        binding.tvOrderSpinner.isEnabled = enabled
        binding.ivPickImage.isEnabled = enabled
        if (enabled) onSubjectChanged(binding.etSubject.text.toString().isBlank()) else binding.btnSend.isEnabled = false
    }

    /** Shows (true) or hides (false) the loading overlay. */
    fun toggle(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }

    fun showLoading() {
        // Created on first use and reused afterwards.
        val window = loadingWindow ?: LoadingPopupWindow(this).also { loadingWindow = it }
        // Skipped when the popup is already showing, so repeated calls do not show it a second
        // time.
        if (!window.isShowing) window.showAnchored(binding.root)
    }

    fun hideLoading() {
        loadingWindow?.hide()
    }

    /** Shows the confirmation popup of this state (see ConfirmationPopup.showState). */
    fun showResult(state: Int) {
        // Sets the same result code, 1001, as a return from the refund screen.
        setResult(1001)
        ConfirmationPopup(this).showState(state)
    }

    /**
     * Lets the user pick from a list: type 1 the reason (category), 2 the topic within the
     * category, 3 the order the message is about.
     */
    fun showSpinnerDialog(titleRes: Int, type: Int) {
        val labels: List<String>
        val onPick: (Int) -> Unit
        when (type) {
            1 -> {
                val reasons = TopicList.values().toList()
                labels = reasons.map { it.subject }
                // Picking a different category clears the topic, which belonged to the old one;
                // picking the same category keeps it.
                onPick = {
                    if (viewModel.supportData != reasons[it]) viewModel.entry = null
                    viewModel.supportData = reasons[it]
                }
            }
            2 -> {
                // The no-selection placeholder is left out, so the picked index maps straight onto
                // this list.
                val topics = viewModel.currentSelection()?.topicList?.topics.orEmpty().filter { it != TopicItem.NO_SELECTION }
                labels = topics.map { it.subject }
                onPick = { viewModel.entry = topics[it] }
            }
            else -> {
                // Row 0 is "no order", so the orders are shifted by one: picking row 2 selects
                // orders[1], and picking row 0 clears the order.
                labels = listOf(getString(R.string.contact_us_no_order)) + orders.map { it.storeNameAndBranch.orEmpty() }
                onPick = { viewModel.order = if (it == 0) null else orders[it - 1] }
            }
        }
        dialog = AlertDialog.Builder(this)
            .setTitle(titleRes)
            .setItems(labels.toTypedArray()) { _, which ->
                onPick(which)
                // Each pick redraws the labels and the send state.
                refresh()
            }
            .create()
        dialog.show()
    }

    private fun addAttachment(uri: Uri) {
        // The URI is stored first, so the count check below includes it.
        viewModel.fileUris.add(uri)
        val row = TextView(this)
        row.text = uri.lastPathSegment ?: uri.toString()
        row.setPadding(0, 16, 0, 16)
        binding.bodyLayout.addView(row)
        row.setOnSafeClickListener(AttachmentRemoveListener(this, row))
        setViewsVisible(viewModel.fileUris.size < 2, binding.ivPickImage)
    }

    private fun send() {
        // The keyboard closes and input is disabled before the request starts, so the form cannot
        // change while it is being sent.
        hideKeyboardAndDisable()
        launch(block = SendRequestCoroutine(this))
    }

    private fun hideKeyboardAndDisable() {
        app.util.hideKeyboard(this)
        setInputEnabled(false)
    }

    private fun subject(): String {
        // For example, category "Order", topic "Late" and typed "  Help " give "Order - Late:
        // Help"; with neither a category nor a topic chosen the result is just "Help".
        val typed = binding.etSubject.text.toString().trim()
        val entry = viewModel.entry?.takeIf { it != TopicItem.NO_SELECTION }
        val prefix = listOfNotNull(viewModel.currentSelection()?.subject, entry?.subject).joinToString(" - ")
        return if (prefix.isEmpty()) typed else "$prefix: $typed"
    }

    /** Uploads the attached pictures; null when there are none. */
    private suspend fun uploadAttachments(): List<String>? {
        // Without attachments nothing is uploaded, and fileUrls stays null.
        if (viewModel.fileUris.isEmpty()) return null
        val parts = ContactUsViewModel.createImageParts(this, viewModel.fileUris)
        return viewModel.contactUsRepository.uploadFiles(parts).urls?.toList()
    }

    /**
     * Sends the form to consumer support. When the answer offers a refund, the refund choice
     * screen opens; otherwise the request is confirmed and the thanks popup shown.
     */
    suspend fun handleConsumerSupport() {
        // The loading popup covers both the upload and the send; it is hidden only after
        // sendConsumerSupport returns.
        showLoading()
        val request = ConsumerSupportRequest(
            orderId = viewModel.order?.orderId,
            subject = subject(),
            message = binding.etMessage.text.toString(),
            fileUrls = uploadAttachments()
        )
        val response = viewModel.contactUsRepository.sendConsumerSupport(request)
        hideLoading()
        val requestId = response.supportRequestId
        // A refund offer takes precedence over a support request id; only when both are absent are
        // the analytics event and the thanks popup shown here.
        if (response.refundingUuid != null) {
            val intent = Intent(this, AutoRefundActivity::class.java)
            intent.putExtra("supportTicketResponse", response)
            // Request code 1002 is the one onActivityResult checks to close the form.
            startActivityForResult(intent, 1002)
            overridePendingTransition(R.anim.slide_in_from_bottom_to_top, R.anim.stay)
        } else if (requestId != null) {
            SendConfirmationAction(this, requestId).invoke()
        } else {
            viewModel.analytics.trackEvent(AnalyticsAction.ACTION_CONTACT_COMPLETED)
            showResult(2)
        }
    }

    /** Sends the form to business support with the user's name and email, then shows the thanks popup. */
    suspend fun handleBusinessSupport() {
        showLoading()
        // The business request carries the user's name and e-mail from userData instead of an
        // order or attachments.
        val user = viewModel.userData()
        val request = BusinessSupportRequest(
            email = user.email,
            name = user.name,
            subject = subject(),
            message = binding.etMessage.text.toString()
        )
        viewModel.contactUsRepository.sendBusinessSupport(request)
        hideLoading()
        viewModel.analytics.trackEvent(AnalyticsAction.ACTION_CONTACT_COMPLETED)
        showResult(2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the refund choice: the request is handled, so the form closes.
        if (requestCode == 1002) {
            setResult(1001)
            // The form closes whatever result the refund screen returned.
            finish()
        }
    }

    override fun onDestroy() {
        // A loading popup that is still shown is hidden before the activity is destroyed.
        loadingWindow?.hide()
        super.onDestroy()
    }

    companion object {
        /** Shows or hides the views (GONE when hidden). */
        @JvmStatic
        fun setViewsVisible(visible: Boolean, vararg views: View) {
            // Hidden views use GONE, so they take no space in the layout.
            for (view in views) view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
