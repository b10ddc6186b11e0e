/*
 * Click listener for one adapter row. On click it passes the position captured at construction to
 * the adapter's callback as an item click.
 */
package app.injection;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final MoneySavedAdapter owner;
    public final int position;

    public ActionClickListener(MoneySavedAdapter moneySavedAdapter, int position) {
        this.owner = moneySavedAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MoneySavedAdapter moneySavedAdapter = this.owner;
        int clickedPosition = this.position;
        // Throws if no adapter was supplied, before the callback is reached.
        Intrinsics.checkNotNullParameter(moneySavedAdapter, "this$0");
        moneySavedAdapter.callback.onItemClick(clickedPosition);
    }
}
