/*
 * Click listener for one adapter row. On click it passes the position captured at construction to
 * the adapter's callback as an info click.
 */
package app.injection;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PositionClickListener implements View.OnClickListener {
    public final MoneySavedAdapter owner;
    public final int position;

    public PositionClickListener(MoneySavedAdapter moneySavedAdapter, int position) {
        this.owner = moneySavedAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MoneySavedAdapter moneySavedAdapter = this.owner;
        int clickedPosition = this.position;
        // Throws if no adapter was supplied, before the callback is reached.
        Intrinsics.checkNotNullParameter(moneySavedAdapter, "this$0");
        moneySavedAdapter.callback.onItemInfoClick(clickedPosition);
    }
}
