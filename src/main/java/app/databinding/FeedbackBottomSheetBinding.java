/*
 * Declares the typed view handles for the user_feedback_bottom_sheet layout and the static entry
 * points that inflate it. The constructor takes ten views already resolved by a concrete subclass
 * and looks up five more by id under the root itself. Callers go through inflate, which hands the
 * layout to DataBindingUtil, and the object returned is whatever binding class that library maps
 * the layout to.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import com.app.tgtg.customview.ActionEditText;
import com.app.tgtg.customview.UserFeedbackButton;

public abstract class FeedbackBottomSheetBinding extends ViewDataBinding {
    // The same views under the names the custom views use (layout ids of user_feedback_bottom_sheet).
    public final FrameLayout frHeader;
    /**
     * sett, sett2 and divider5 are typed only as View, so callers must cast them to use anything
     * beyond View methods.
     */
    public final View sett;
    public final View sett2;
    public final TextView tvTitleFeedbackSheetExtra;
    public final View divider5;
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
    DEFAULT_VALUE = 0;
  }

  public FeedbackBottomSheetBinding(Object _bindingComponent, View _root,
      Button feedbackButton, LinearLayout feedbackContainer, UserFeedbackButton happyButton,
      UserFeedbackButton neutralButton, LinearLayout responseContainer,
      LinearLayout reviewContainer, ActionEditText reviewEdit, UserFeedbackButton sadButton,
      FrameLayout bottomSheet, CoordinatorLayout rootLayout) {
    // The third argument of zero tells ViewDataBinding that this binding observes no fields, which
    // matches setVariable refusing every variable.
    super(_bindingComponent, _root, 0);
        // findViewById returns null when no descendant of the root carries the id, so each of
        // these five fields can be null for a root that lacks it.
        this.frHeader = _root.findViewById(R.id.frHeader);
        this.sett = _root.findViewById(R.id.sett);
        this.sett2 = _root.findViewById(R.id.sett2);
        this.tvTitleFeedbackSheetExtra = _root.findViewById(R.id.tvTitleFeedbackSheetExtra);
        this.divider5 = _root.findViewById(R.id.divider5);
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

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static FeedbackBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflated root is added to parent; with false, parent only
        // supplies layout parameters, and a null parent supplies none.
        return DataBindingUtil.inflate(inflater, R.layout.user_feedback_bottom_sheet, parent, attachToParent);
    }

    public static FeedbackBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
