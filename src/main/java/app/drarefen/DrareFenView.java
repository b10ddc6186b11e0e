/*
 * Builds the phone prompt from an inflated AccountFormBinding and plays an entry animation each
 * time it is attached. onAttachedToWindow hides the controls and fades in the title,
 * AnimationEndListener then reveals the buttons, and FocusAnimationListener finally makes both
 * text fields focusable. Until that sequence completes, the fields cannot take focus. Clicks are
 * forwarded to the presenter given through setPresenter, which must be called before any click.
 */
package app.drarefen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

import app.databinding.AccountFormBinding;
import app.util.AnimatorCallbacks;
import app.util.EditableTextWatcher;

public final class DrareFenView extends CoordinatorLayout implements DrareFenContract {
    public static final int DEFAULT_VISIBILITY = 0;
    public final Context context;
    public AccountFormBinding binding;
    public DrareFenPresenter presenter;
    public boolean textWatcherAdded = false;

    public DrareFenView(Context context) {
        super(context, null);
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        int defaultIndex = AccountFormBinding.DEFAULT_INDEX;
        // Inflated with no parent and not added to this layout in the constructor; callers reach
        // the inflated tree through getRoot.
        this.binding = (AccountFormBinding) DataBindingUtil.inflate(layoutInflater, R.layout.post_purchase_phone_prompt_view, null, false);
        // Both handlers dereference presenter only at click time, so a click before setPresenter
        // throws NullPointerException.
        this.binding.closeButton.setOnClickListener(view -> this.presenter.submit());
        this.binding.submitButton.setOnClickListener(view -> this.presenter.onButtonClicked());
        this.binding.emailField.setOnEditorActionListener(new PhoneEditorActionListener(this));
        if (!this.textWatcherAdded) {
            this.textWatcherAdded = true;
            // Any edit of emailField hides the error text; visibility 8 is View.GONE.
            this.binding.emailField.addTextChangedListener(new EditableTextWatcher(editable -> this.binding.errorText.setVisibility(8)));
        }
        // A released Enter key (action 1, key code 66) or the IME Next action (5) moves focus to
        // emailField, the same rule as EditorActionListener kind 0. Returning true consumes every
        // action.
        this.binding.passwordField.setOnEditorActionListener((field, actionId, event) -> { if ((event != null && event.getAction() == 1 && event.getKeyCode() == 66) || actionId == 5) { this.binding.emailField.requestFocus(); } return true; });
        this.binding.passwordField.setFocusable(false);
        this.binding.emailField.setFocusable(false);
    }

    /**
     * Reads emailField, the field the phone number is typed into; getPhonePrefix and
     * setPhonePrefixCountry use passwordField instead.
     */
    public String getPhoneNumber() {
        return this.binding.emailField.getText().toString();
    }

    public String getPhonePrefix() {
        return this.binding.passwordField.getText().toString();
    }

    public View getRoot() {
        return this.binding.root;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.binding.titleView.setAlpha(0.0f);
        this.binding.closeButton.setAlpha(0.0f);
        this.binding.submitButton.setAlpha(0.0f);
        this.binding.buttonsContainer.setScaleX(0.2f);
        this.binding.buttonsContainer.setAlpha(0.0f);
        this.binding.footerView.setAlpha(0.0f);
        // Each attach resets these views to their starting values and replays the intro from the
        // beginning.
        AnimatorCallbacks animatorCallbacks = new AnimatorCallbacks();
        ViewPropertyAnimator viewPropertyAnimatorDuration = this.binding.titleView.animate().alpha(1.0f).setDuration(1000L);
        animatorCallbacks.onEnd = new AnimationEndListener(this, 0, animatorCallbacks);
        viewPropertyAnimatorDuration.setListener(animatorCallbacks).start();
    }

    public void setPhonePrefixCountry(String str) {
        this.binding.passwordField.setText(str);
    }

    @Override
    public void setPresenter(DrareFenPresenter drareFenPresenter) {
        this.presenter = drareFenPresenter;
    }
}
