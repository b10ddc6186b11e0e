/*
 * Holds a root ConstraintLayout and a left and right LargeIconButton in final fields, set once
 * from the constructor with no checks, so the buttons can be passed around together.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.customview.LargeIconButton;

public final class IconButtonsHolder {
    public final ConstraintLayout rootLayout;
    public final LargeIconButton leftButton;
    public final LargeIconButton rightButton;

    public IconButtonsHolder(ConstraintLayout rootLayout, LargeIconButton leftButton, LargeIconButton rightButton) {
        this.rootLayout = rootLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
