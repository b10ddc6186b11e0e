package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.customview.ActionEditText;
import com.app.tgtg.customview.UserFeedbackButton;

/**
 * Abstract holder for the feedback sheet's views. The fields are set once in the constructor. A
 * field is null when the layout lacks that view.
 */
public abstract class FeedbackBottomSheetBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final Button feedbackButton;

  public final LinearLayout feedbackContainer;

  public final UserFeedbackButton happyButton;

  public final UserFeedbackButton neutralButton;

  public final LinearLayout responseContainer;

  public final LinearLayout reviewContainer;

  public final ActionEditText reviewEdit;

  public final UserFeedbackButton sadButton;

  public final FrameLayout bottomSheet;

  public final CoordinatorLayout rootLayout;

  static {
    // This is assigned in a static block, not inline, so it is not a compile-time constant and
    // callers read it at runtime.
    DEFAULT_VALUE = 0;
  }

  public FeedbackBottomSheetBinding(Object _bindingComponent, View _root,
      Button feedbackButton, LinearLayout feedbackContainer, UserFeedbackButton happyButton,
      UserFeedbackButton neutralButton, LinearLayout responseContainer,
      LinearLayout reviewContainer, ActionEditText reviewEdit, UserFeedbackButton sadButton,
      FrameLayout bottomSheet, CoordinatorLayout rootLayout) {
    super(0, _root, _bindingComponent);
    this.feedbackButton = feedbackButton;
    this.feedbackContainer = feedbackContainer;
    this.happyButton = happyButton;
    this.neutralButton = neutralButton;
    this.responseContainer = responseContainer;
    this.reviewContainer = reviewContainer;
    this.reviewEdit = reviewEdit;
    this.sadButton = sadButton;
    this.bottomSheet = bottomSheet;
    this.rootLayout = rootLayout;
  }
}
