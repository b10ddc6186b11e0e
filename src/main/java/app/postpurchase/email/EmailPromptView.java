/*
 * Post-purchase prompt that asks for an email address and hands the user's choice to a presenter.
 * The constructor inflates the bound layout into the view itself and wires submit, skip and the
 * editor action. It also hides the error text whenever the email text changes. The click handlers
 * read the presenter only when a click happens, so setPresenter must run before the user can press
 * a button. On attach, every widget is hidden and an intro sequence starts with the title fade.
 * The text setters take string resource ids and resolve them through the stored context.
 */
package app.postpurchase.email;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

import app.listeners.ClickListenerAdapter;
import app.databinding.PostPurchaseEmailPromptViewBinding;
import app.util.AnimatorCallbacks;
import app.util.EditableTextWatcher;

public final class EmailPromptView extends CoordinatorLayout implements EmailPromptContract {
   public static final int DEFAULT_MODE;
   public EmailPromptPresenter presenter;
   public PostPurchaseEmailPromptViewBinding binding;
   public boolean emailWatcherAdded;
   public final Context context;

   static {
      DEFAULT_MODE = 0;
   }

   public EmailPromptView(Context context) {
      super(context, (AttributeSet)null);
      this.emailWatcherAdded = false;
      this.context = context;
      LayoutInflater inflater = (LayoutInflater)context.getSystemService("layout_inflater");
      // Attaching to this view makes it the layout's parent, which is why getRoot can return the
      // view itself.
      this.binding = PostPurchaseEmailPromptViewBinding.inflate(
         inflater, this, true
      );
      this.binding.submitButton.setOnClickListener(view -> this.presenter.onPositiveButtonClicked());
      this.binding.skipButton.setOnClickListener(view -> this.presenter.onSkipClicked());
      this.binding.emailInput.setOnEditorActionListener(new EmailEditorActionListener(this));
      if (!this.emailWatcherAdded) {
         this.emailWatcherAdded = true;
         this.binding
            .emailInput
            .addTextChangedListener(new EditableTextWatcher(editable -> this.binding.emailError.setVisibility(View.GONE)));
      }

      // The field starts out unable to take focus, so it takes no input until something later
      // makes it focusable.
      this.binding.emailInput.setFocusable(false);
   }

   public String getEnteredEmail() {
      String email;
      // A null editable text gives an empty string, so callers always get a non-null result.
      if (this.binding.emailInput.getText() != null) {
         email = this.binding.emailInput.getText().toString();
      } else {
         email = "";
      }

      return email;
   }

   public View getRoot() {
      return this;
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Hide everything, then fade the title in first
      this.binding.titleText.setAlpha(0.0F);
      this.binding.submitButton.setAlpha(0.0F);
      this.binding.skipButton.setAlpha(0.0F);
      this.binding.emailInput.setScaleX(0.2F);
      this.binding.emailInput.setAlpha(0.0F);
      this.binding.hintText.setAlpha(0.0F);
      AnimatorCallbacks callbacks = new AnimatorCallbacks();
      // The title fade's listener is this callbacks object, and its onEnd step is an
      // EmailPromptIntro built from this view and the same callbacks.
      callbacks.onEnd = new EmailPromptIntro(this, callbacks);
      this.binding.titleText.animate().alpha(1.0F).setDuration(1000L).setListener(callbacks).start();
   }

   public void setHint(int resId) {
      this.binding.hintText.setText(this.context.getString(resId));
   }

   @Override
   public void setPresenter(EmailPromptPresenter presenter) {
      this.presenter = presenter;
   }

   public void setSkipBtnText(int resId) {
      this.binding.skipButton.setText(this.context.getString(resId));
   }

   public void setTitle(int resId) {
      this.binding.titleText.setText(this.context.getString(resId));
   }
}
