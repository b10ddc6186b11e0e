/*
 * Shows a confirmation page for one privacy request, either deleting the account or requesting the
 * user's data. PrivacyActionViewModel.isDeleteAction chooses which texts, image and button style
 * setupContent applies. It also chooses which screen the OK button opens.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import actionbase.PrivacyActionBaseActivity
import com.app.tgtg.R
import databinding.PrivacyActionBinding
import drawables.DrawableResolver
import app.util.finishActivity

class PrivacyActionActivity : PrivacyActionBaseActivity() {

    private lateinit var binding: PrivacyActionBinding

    val viewModel: PrivacyActionViewModel by viewModels()

    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishActivity()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PrivacyActionBinding.inflate(layoutInflater)

        // finish() only schedules closing, so the rest of onCreate still runs when the extra is
        // missing.
        if (!this.intent.hasExtra("ACTION")) {
            finish()
        }

        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(backCallback)

        // Any value other than the delete action, including a missing one, gets the request-data
        // content.
        if (viewModel.isDeleteAction()) {
            setupContent(R.string.privacy_delete_account_title,
                    R.drawable.fig_air_balloon,
                    R.string.privacy_delete_account_description,
                    R.string.privacy_delete_account_positive_button,
                    R.drawable.button_primary_warning_bg_states)
        } else {
            setupContent(R.string.privacy_request_data_title,
                    R.drawable.orangeslice_lock,
                    R.string.privacy_request_data_description,
                    R.string.privacy_request_data_positive_button,
                    R.drawable.button_primary_main_bg_states)
        }
        binding.apply {
            toolbar.backButton.setOnClickListener { finishActivity() }
            // The action is checked again on each click, so OK opens the delete flow or the
            // send-data flow to match the content shown.
            btnOk.setOnClickListener {
                if (viewModel.isDeleteAction()) {
                    DeleteAccountActivity.openActionScreen(this@PrivacyActionActivity)
                } else {
                    SendDataActivity.openActionScreen(this@PrivacyActionActivity)
                }
            }

            btnCancel.setOnClickListener {
                finishActivity()
            }
        }

        setupInsets()
    }

    /**
     * All five arguments are resource ids. Only the OK button's background changes per action, and
     * it is resolved through DrawableResolver with this activity as the context.
     */
    private fun setupContent(titleResId: Int, imageResId: Int, descriptionResId: Int, btnTitleResId: Int, buttonDrawableResId: Int) {
        binding.apply {
            tvTitle.setText(titleResId)
            ivCover.setImageResource(imageResId)
            tvDescription.setText(descriptionResId)
            btnOk.apply {
                setText(btnTitleResId)
                background = DrawableResolver.getDrawable(this@PrivacyActionActivity, buttonDrawableResId)
            }
            // The cancel button is only offered for account deletion
            btnCancel.apply {
                // The negative label is set for both actions, but the button is hidden unless the
                // action is a deletion.
                setText(R.string.privacy_delete_account_negative_button)
                isVisible = viewModel.isDeleteAction()
            }
        }
    }


    /**
     * The back callback was added without a lifecycle owner, so it is removed here before the
     * activity is destroyed.
     */
    override fun onDestroy() {
        backCallback.remove()
        super.onDestroy()
    }
}
