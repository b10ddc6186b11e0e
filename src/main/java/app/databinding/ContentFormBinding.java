/*
 * Holds the views of one form-style screen in twenty-four public fields, filled by either of two
 * constructors that take different view sets. Each field is declared with a type wide enough for
 * whatever both constructors assign to it. For example, divider1 is a View because it receives an
 * ImageView in one constructor and a LinearLayout in the other. Neither constructor checks for
 * null, so a missing view becomes a null field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.customview.BottomFadingScrollView;

public final class ContentFormBinding {

    public final LinearLayout headerLayout;
    public final ImageView coverImage;
    public final Button actionButton;
    public final LinearLayout bodyLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout footerLayout;
    public final LinearLayout contentLayout;
    public final View divider1;
    public final TextView labelText;
    public final ConstraintLayout spacer;
    public final View divider2;
    public final View divider3;
    public final View separator;
    public final TextView valueText;
    public final ImageView iconLeft;
    public final View secondaryView;
    public final TextView hintText;
    public final TextView counterText;
    public final View overlay;
    public final ToolbarBinding2 toolbarBinding;
    public final TextView errorText;
    public final View progressOverlay;
    public final View scrollView;

    /**
     * Stores an EditText in separator, a ScrollView in scrollView and TextViews in secondaryView,
     * overlay and progressOverlay. The parameter order differs from the second constructor, which
     * takes headerLayout second where this one takes actionButton. A caller must match positions
     * exactly, because several neighbouring parameters share a type and a swap would still
     * compile. The rootLayout argument is accepted but not assigned to any field.
     */
    public ContentFormBinding(ConstraintLayout rootLayout, Button actionButton, ImageView coverImage, EditText separator, LinearLayout headerLayout, TextView titleText, TextView subtitleText, ImageView iconLeft, ImageView divider1, ImageView divider2, ImageView divider3, LinearLayout bodyLayout, LinearLayout footerLayout, ConstraintLayout spacer, ScrollView scrollView, LinearLayout contentLayout, ToolbarBinding2 toolbarBinding, TextView labelText, TextView valueText, TextView hintText, TextView errorText, TextView secondaryView, TextView counterText, TextView overlay, TextView progressOverlay) {
        this.actionButton = actionButton;
        this.coverImage = coverImage;
        this.separator = separator;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconLeft = iconLeft;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.spacer = spacer;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.toolbarBinding = toolbarBinding;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.secondaryView = secondaryView;
        this.counterText = counterText;
        this.overlay = overlay;
        this.progressOverlay = progressOverlay;
    }

    /**
     * Stores a LinearLayout in separator, a ConstraintLayout in secondaryView, a Switch in
     * counterText and a BottomFadingScrollView in overlay. progressOverlay and scrollView arrive
     * as plain Views. A Switch can go into a TextView field because it is a TextView subclass.
     */
    public ContentFormBinding(ConstraintLayout rootLayout, LinearLayout headerLayout, ImageView coverImage, Button actionButton, LinearLayout bodyLayout, TextView titleText, TextView subtitleText, LinearLayout footerLayout, LinearLayout contentLayout, LinearLayout divider1, TextView labelText, ConstraintLayout spacer, ConstraintLayout divider2, LinearLayout divider3, LinearLayout separator, TextView valueText, ImageView iconLeft, ConstraintLayout secondaryView, TextView hintText, Switch counterText, BottomFadingScrollView overlay, ToolbarBinding2 toolbarBinding, TextView errorText, View progressOverlay, View scrollView) {
        this.headerLayout = headerLayout;
        this.coverImage = coverImage;
        this.actionButton = actionButton;
        this.bodyLayout = bodyLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.divider1 = divider1;
        this.labelText = labelText;
        this.spacer = spacer;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.separator = separator;
        this.valueText = valueText;
        this.iconLeft = iconLeft;
        this.secondaryView = secondaryView;
        this.hintText = hintText;
        this.counterText = counterText;
        this.overlay = overlay;
        this.toolbarBinding = toolbarBinding;
        this.errorText = errorText;
        this.progressOverlay = progressOverlay;
        this.scrollView = scrollView;
    }
}
