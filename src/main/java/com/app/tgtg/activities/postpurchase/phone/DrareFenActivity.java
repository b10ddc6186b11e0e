/*
 * Hosts the post-purchase DrareFen screen, wired like the email prompt activity but with a
 * PhoneNavigator instead of a model. onCreate builds the view, registers a back callback, restores
 * a saved entry user into the static HttpErrors.entryUser, and builds the presenter from the
 * intent's receipt id and destinations. Going back marks the prompt as dismissed in AppSettings2
 * before finishing. Each resume calls the presenter's resume, and saving state writes the static
 * entry user into the bundle.
 */
package com.app.tgtg.activities.postpurchase.phone;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.OnBackPressedCallback;

import app.errors.HttpErrors;
import app.insets.BaseInsetsActivity;
import app.model.EntryUser;
import app.drarefen.PhoneNavigator;
import app.drarefen.DrareFenPresenter2;
import app.drarefen.DrareFenView;
import app.postpurchase.email.ScreenArgs;
import settings.AppSettings2;

import com.app.tgtg.R;

public class DrareFenActivity extends BaseInsetsActivity {

    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            // The dismissal flag is set before finishing, so it is recorded whenever the user
            // leaves this screen by back.
            AppSettings2.setPromptDismissed(true);
            DrareFenActivity.this.finish();
            DrareFenActivity.this.overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right);
        }
    };

    public DrareFenView view;

    public DrareFenPresenter2 presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.view = new DrareFenView(this);
        getOnBackPressedDispatcher().addCallback(this.backCallback);

        // Only saved state with an entry user replaces the static value; a fresh launch leaves it
        // unchanged.
        if (savedInstanceState != null) {
            Parcelable parcelable2 = savedInstanceState.getParcelable("entryUser");
            if (parcelable2 != null) {
                HttpErrors.entryUser = (EntryUser) parcelable2;
            }
        }
        // Unlike the email screen, the receipt id is passed only inside ScreenArgs, and a missing
        // destinations extra arrives as null.
        this.presenter = new DrareFenPresenter2(
                this.view,
                new PhoneNavigator(this),
                new ScreenArgs(this, getIntent().getStringExtra("RECEIPT_ID")),
                getIntent().getStringArrayListExtra("DESTINATIONS"),
                this);
        this.view.setPresenter(this.presenter);
        setContentView(this.view.getRoot());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.backCallback.remove();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Called on every resume, not just after onCreate.
        this.presenter.resume();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putParcelable("entryUser", HttpErrors.entryUser);
        super.onSaveInstanceState(bundle);
    }
}
