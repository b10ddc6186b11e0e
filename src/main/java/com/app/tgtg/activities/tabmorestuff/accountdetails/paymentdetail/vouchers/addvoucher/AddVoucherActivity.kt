/*
 * Shows a one-field screen for entering a voucher code and shows an error message on request. The
 * field is prefilled from the saved-state key "code", or left empty when the key is missing.
 * Tapping continue, or any keyboard action in the field, goes to a MultiActionConsumer built from
 * this activity, the number 5 and the binding. System back and the toolbar arrow both end in
 * backPressedCallback, which finishes the activity. showMessage reveals the error view, and the
 * next edit to the field hides it again. The keyboard is forced open 500 ms after every resume.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.StringRes
import app.checkout.MultiActionConsumer
import clicks.ClickListenerAdapter
import com.app.tgtg.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.GenericInputBinding
import app.databinding.ToolbarBinding2
import android.widget.EditText
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.ivToolbarBack
import app.util.EditableTextWatcher
import app.util.finishActivity
import app.util.setStatusBarColor
import voucher.BaseVoucherActivity

@AndroidEntryPoint
class AddVoucherActivity : BaseVoucherActivity() {
    /**
     * Hilt supplies this view model, and its savedStateHandle carries the launch arguments that
     * onCreate reads.
     */
    private val viewModel: AddVoucherViewModel by viewModels()
    lateinit var binding: GenericInputBinding

    // Ensures the text watcher is only attached once
    var textWatcherAdded = false

    /**
     * Enabled from construction, so it takes every back press dispatched while it is registered,
     * including the ones the toolbar arrow forwards.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishActivity(this@AddVoucherActivity, true, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = GenericInputBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        // Registered without a lifecycle owner, so it stays attached until it is removed
        // explicitly in onDestroy.
        onBackPressedDispatcher.addCallback(backPressedCallback)

        val prefilledCode: String = viewModel.savedStateHandle["code"] ?: ""

        with(binding) {
            // The binding keeps these two untyped: the toolbar row and the code field
            val toolbar = binding.toolbar as ToolbarBinding2
            // Both casts throw ClassCastException if the binding ever holds other types, so they
            // must match the layout.
            val textField = binding.textField as EditText
            // Set toolbar title
            toolbar.titleText.setText(R.string.payment_methods_add_voucher_button)

            // Set the text field and hint
            textField.setText(prefilledCode)
            textField.setHint(R.string.voucher_add_title)

            // Set description text
            description.setText(R.string.voucher_add_voucher_description)

            // Set up the text field
            textField.setInputType(
                InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
            )
            textField.setFocusable(true)
            textField.setFocusableInTouchMode(true)

            // Set up continue button
            continueButton.setOnClickListener(
                ClickListenerAdapter(MultiActionConsumer(this@AddVoucherActivity, 5, binding)),
            )

            // Set up back button
            toolbar.ivToolbarBack.setOnClickListener(
                ClickListenerAdapter {
                    // Going through the dispatcher instead of finishing directly means the arrow
                    // and system back share one exit path through backPressedCallback.
                    onBackPressedDispatcher.onBackPressed()
                },
            )

            // Handle keyboard action
            textField.setOnEditorActionListener { _, _, _ ->
                continueButton.performClick()
                // Returning true marks every editor action as consumed, whatever its action id, so
                // the keyboard's default handling does not also run.
                true
            }

            // Text change listener
            if (!textWatcherAdded) {
                // The flag is set before the listener is attached, so a second pass over this
                // block cannot add a duplicate watcher.
                textWatcherAdded = true
                textField.addTextChangedListener(
                    EditableTextWatcher {
                        // Any change to the code clears a message set earlier by showMessage, so
                        // an old error never sits beside edited input.
                        binding.errorView.visibility = View.GONE
                    },
                )
            }
        }

        window.setStatusBarColor(this, R.color.neutral_10)

        applyToolbarInsets()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal pairs with the owner-less registration in onCreate.
        backPressedCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        // Show keyboard after 500ms
        Handler(Looper.getMainLooper()).postDelayed({
            // The posted task runs on every resume, including returns from other screens, and it
            // is not cancelled when the screen pauses.
            binding.textField.forceShowKeyboard()
        }, 500)
    }

    /**
     * Takes a string resource id, not text, and makes the error view visible until the user next
     * edits the field.
     */
    fun showMessage(@StringRes message: Int) {
        binding.errorView.text = resources.getString(message)
        binding.errorView.visibility = View.VISIBLE
    }

    companion object {
        /** Unused int marker that shared listener lambdas read. */
        const val REQUEST_NONE = 0
    }
}
