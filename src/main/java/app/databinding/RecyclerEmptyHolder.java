/*
 * Pairs a RecyclerView with the text view used for its empty state, in final fields set once
 * without checks.
 */
package app.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerEmptyHolder {
    public final RecyclerView recyclerView;
    public final TextView emptyTextView;

    public RecyclerEmptyHolder(RecyclerView recyclerView, TextView emptyTextView) {
        this.recyclerView = recyclerView;
        this.emptyTextView = emptyTextView;
    }
}
