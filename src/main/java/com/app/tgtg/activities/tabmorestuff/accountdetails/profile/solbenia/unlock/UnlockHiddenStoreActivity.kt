/*
 * Collects a code for unlocking a hidden store, prefilling it from the "code" intent extra.
 * Continue taps and the keyboard's editor action are passed to separate handlers that receive the
 * binding. As soon as the field holds text, the error is hidden and Continue is enabled, and
 * showError can display the error again. Back and the toolbar button close the screen differently.
 * Each resume focuses the field after a delay.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.unlock

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.SolbeNiaActivity
import app.databinding.GenericInputBinding
import app.databinding.ToolbarBinding2
import app.teltezo.UnlockClickLambda
import app.teltezo.UnlockStoreActivityBase
import app.teltezo.UnlockStoreEditorActionListener
import listeners.ClickListenerAdapter
import ui.setOnClick
import app.util.EditableTextWatcher
import app.util.hideKeyboard
import app.util.setStatusBarColor

class UnlockHiddenStoreActivity : UnlockStoreActivityBase() {

    lateinit var binding: GenericInputBinding

    companion object {
        const val DEFAULT_CODE = 0
        /** The same marker, under the name a shared consumer lambda reads. */
        const val DEFAULT_VALUE = 0
    }

    val viewModel: UnlockHiddenStoreViewModel by viewModels()

    /**
     * Guards against adding the text watcher more than once in this instance.
     */
    private var textWatcherAdded: Boolean = false

    /**
     * When this screen is the only one in its task, back first opens SolbeNiaActivity with
     * SHOW_UNLOCK_SUCCESS false so the user lands there. In every case the keyboard is hidden and
     * the screen closes with a left-to-right slide.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isTaskRoot) {
                val intent = Intent(this@UnlockHiddenStoreActivity, SolbeNiaActivity::class.java)
                intent.putExtra("SHOW_UNLOCK_SUCCESS", false)
                startActivity(intent)
                overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
            hideKeyboard(this@UnlockHiddenStoreActivity)
            finish()
            overridePendingTransition(
                R.anim.slide_in_from_left_to_right,
                R.anim.slide_out_from_left_to_right
            )
        }
    }

    /**
     * Puts the fixed unlock error message in errorView and shows it; the text watcher hides it
     * again on the next non-empty edit.
     */
    fun showError(errorCode: Int) {
        binding.errorView.setText(R.string.unlock_hidden_store_error)
        binding.errorView.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GenericInputBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        setStatusBarColor(window, this, R.color.neutral_10)

        // Set up back press handling
        onBackPressedDispatcher.addCallback(backCallback)

        // Without the extra the field starts empty.
        val code = if (intent.hasExtra("code")) {
            intent.getStringExtra("code")
        } else {
            ""
        }

        (binding.toolbar as ToolbarBinding2).titleText.setText(R.string.unlock_hidden_store_header)
        (binding.textField as EditText).setText(code)
        (binding.textField as EditText).setHint(R.string.unlock_hidden_store_hint)
        binding.description.setText(R.string.unlock_hidden_store_description)

        (binding.textField as EditText).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        (binding.textField as EditText).isFocusable = true
        (binding.textField as EditText).isFocusableInTouchMode = true

        // The click handler receives both this activity and the binding.
        binding.btnContinue.setOnClick(UnlockClickLambda(this@UnlockHiddenStoreActivity, binding))

        // The toolbar button only finishes, so it neither opens SolbeNiaActivity for a root
        // task nor hides the keyboard as back does.
        (binding.toolbar as ToolbarBinding2).backButton.setOnClickListener(ClickListenerAdapter {
            finish()
        })

        (binding.textField as EditText).setOnEditorActionListener(UnlockStoreEditorActionListener(binding))

        if (!textWatcherAdded) {
            textWatcherAdded = true
            (binding.textField as EditText).addTextChangedListener(
                EditableTextWatcher { s ->
                    if (s.isNotEmpty()) {
                        binding.errorView.visibility = View.GONE
                        binding.btnContinue.isEnabled = true
                        // Full opacity, matching the enabled state.
                        binding.btnContinue.alpha = 1.0f
                    }
                }
            )
        }

        applyToolbarInsets()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the back callback from the dispatcher once the activity is destroyed.
        backCallback.remove()
    }

    override fun onResume() {
        super.onResume()

        // Posted on the main looper; focus is requested 500 ms after each resume.
        Handler(Looper.getMainLooper()).postDelayed({
            (binding.textField as EditText).requestFocus()
        }, 500L)
    }
}
