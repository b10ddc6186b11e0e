package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract holder for the account form's views. A field is null when the layout lacks that view.
 */
public abstract class AccountFormBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final Button submitButton;

  public final AppCompatImageButton closeButton;

  public final ConstraintLayout formContainer;

  public final TextInputEditText emailField;

  public final TextInputEditText passwordField;

  public final LinearLayout buttonsContainer;

  public final LottieAnimationView loadingAnimation;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView footerView;

  /** Read by DrareFenView before inflating, like DEFAULT_VALUE. */
  public static final int DEFAULT_INDEX = 0;

  /** The layout's root view (what getRoot() returns), as a field. */
  public final View root;

  /**
   * The error line under the phone fields (tvError), hidden again when the number is edited; the
   * same view as subtitleView.
   */
  public final TextView errorText;

  static {
    // Assigned in a static block, so it is not a compile-time constant.
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameter order is the contract with subclasses. emailField and passwordField share a type, as
   * do the three TextViews, so a swapped argument compiles and silently binds the wrong view.
   */
  public AccountFormBinding(Object _bindingComponent, View _root,
      Button submitButton, AppCompatImageButton closeButton, ConstraintLayout formContainer,
      TextInputEditText emailField, TextInputEditText passwordField, LinearLayout buttonsContainer,
      LottieAnimationView loadingAnimation, TextView titleView, TextView subtitleView,
      TextView footerView) {
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.closeButton = closeButton;
    this.formContainer = formContainer;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.buttonsContainer = buttonsContainer;
    this.loadingAnimation = loadingAnimation;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
    this.root = _root;
    this.errorText = subtitleView;
  }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
