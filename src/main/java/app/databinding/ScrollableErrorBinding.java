/*
 * Holds an error screen's views without any data binding behind it: a root layout, nested bindings
 * for the app bar and four sections, a scroll view, an error view and a footer. The constructor
 * stores each reference exactly as passed, so a field is null wherever the caller passed null.
 */
package app.databinding;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.customview.GenericErrorView;

public final class ScrollableErrorBinding {
  public final ConstraintLayout rootLayout;

  public final MoneySavedStatsBinding appBar;

  public final ScrollView scrollView;

  public final GenericErrorView errorView;

  public final MessageRowBinding firstSection;

  public final MessageRowBinding secondSection;

  public final MessageRowBinding thirdSection;

  public final MessageRowBinding fourthSection;

  public final androidx.fragment.app.l0_2 footerSection;

  /**
   * The root parameter is named rootView but is stored in rootLayout.
   */
  public ScrollableErrorBinding(ConstraintLayout rootView,
      MoneySavedStatsBinding appBar, ScrollView scrollView,
      GenericErrorView errorView, MessageRowBinding firstSection,
      MessageRowBinding secondSection, MessageRowBinding thirdSection,
      MessageRowBinding fourthSection, androidx.fragment.app.l0_2 footerSection) {
    this.rootLayout = rootView;
    this.appBar = appBar;
    this.scrollView = scrollView;
    this.errorView = errorView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.footerSection = footerSection;
  }
}
