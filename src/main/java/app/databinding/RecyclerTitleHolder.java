/*
 * Pairs a RecyclerView with a title text view in final fields, set once from the constructor.
 */
package app.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTitleHolder {
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public RecyclerTitleHolder(RecyclerView recyclerView, TextView titleView) {
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
