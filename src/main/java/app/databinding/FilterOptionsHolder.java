/*
 * Holds two checkboxes and their two labels as a plain set of view references.
 */
package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class FilterOptionsHolder {

    public final AppCompatCheckBox firstCheckBox;
    public final AppCompatCheckBox secondCheckBox;
    public final TextView firstLabel;
    public final TextView secondLabel;

    public FilterOptionsHolder(AppCompatCheckBox firstCheckBox, AppCompatCheckBox secondCheckBox, TextView firstLabel, TextView secondLabel) {
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
