package yf;

import android.widget.AutoCompleteTextView;

/**
 * Stand-in for Material's dropdown-menu end-icon delegate
 * (com.google.android.material.textfield.DropdownMenuEndIconDelegate, package-private, shrunk to
 * yf.i_2). ActionRunnable kind 18 is its post-edit step: it reads whether the field's popup is
 * showing, sets the end icon's checked state to that and marks the popup state dirty.
 * Only those members: e = the AutoCompleteTextView, j = dropdownPopupDirty, t = setEndIconChecked.
 */
public class i_2 {
    /** The dropdown field. */
    public AutoCompleteTextView e;
    /** The popup state changed since the icon last followed it (dropdownPopupDirty). */
    public boolean j;
    /** Whether the end icon shows checked (the popup open). */
    public boolean endIconChecked;

    public i_2(AutoCompleteTextView field) {
        this.e = field;
    }

    /** setEndIconChecked: keeps the end icon's checked state. */
    public void t(boolean checked) {
        this.endIconChecked = checked;
    }
}
