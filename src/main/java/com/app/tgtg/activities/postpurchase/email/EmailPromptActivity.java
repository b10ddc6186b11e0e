/*
 * Hosts the post-purchase email prompt screen. onCreate builds the view, registers a back
 * callback, and restores a saved entry user into the shared static HttpErrors.entryUser. It then
 * builds the presenter from the intent's receipt id and destination list and hands that presenter
 * to the view. Each resume asks the presenter to show the prompt, and saving state writes the
 * static field into the bundle so a recreated activity can restore it.
 */
package com.app.tgtg.activities.postpurchase.email;

import app.postpurchase.email.ScreenArgs;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.OnBackPressedCallback;

import app.errors.HttpErrors;
import app.insets.BaseInsetsActivity;
import app.model.EntryUser;
import app.postpurchase.email.EmailPromptModel;
import app.postpurchase.email.EmailPromptPresenter;
import app.postpurchase.email.EmailPromptView;

import com.app.tgtg.R;

public class EmailPromptActivity extends BaseInsetsActivity {

    /**
     * Enabled from construction, so back closes this screen with a left-to-right slide animation
     * instead of the default back behaviour.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            EmailPromptActivity.this.finish();
            EmailPromptActivity.this.overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right);
        }
    };

    public EmailPromptView view;

    public EmailPromptPresenter presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.view = new EmailPromptView(this);
        getOnBackPressedDispatcher().addCallback(this.backCallback);

        // The static field is only overwritten when saved state holds an entry user, so on a fresh
        // launch it keeps its current value.
        if (savedInstanceState != null) {
            Parcelable parcelable2 = savedInstanceState.getParcelable("entryUser");
            if (parcelable2 != null) {
                HttpErrors.entryUser = (EntryUser) parcelable2;
            }
        }
        // The receipt id extra is read twice, once for ScreenArgs and once as its own argument; if
        // the extra is absent both get null.
        this.presenter = new EmailPromptPresenter(
                this.view,
                new EmailPromptModel(this),
                new ScreenArgs(this, getIntent().getStringExtra("RECEIPT_ID")),
                getIntent().getStringExtra("RECEIPT_ID"),
                getIntent().getStringArrayListExtra("DESTINATIONS"),
                this
        );
        this.view.setPresenter(this.presenter);
        setContentView(this.view.getRoot());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches the callback from the dispatcher when the activity is destroyed.
        this.backCallback.remove();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including returns from other screens, not only after creation.
        this.presenter.showPrompt();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putParcelable("entryUser", HttpErrors.entryUser);
        super.onSaveInstanceState(bundle);
    }
}
