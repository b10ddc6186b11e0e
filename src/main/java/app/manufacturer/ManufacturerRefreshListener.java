/*
 * Swipe-to-refresh handler: it tells the fragment a refresh has started, then loads items unless a
 * load is already running.
 */
package app.manufacturer;

import kotlin.jvm.internal.Intrinsics;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ManufacturerRefreshListener  implements SwipeRefreshLayout.OnRefreshListener {

  public final ManufacturerFragment fragment;

  public ManufacturerRefreshListener(ManufacturerFragment fragmentRef) {
    this.fragment = fragmentRef;
  }

  @Override
  public final void onRefresh() {
    ManufacturerFragment manufacturerFragment = this.fragment;
    Intrinsics.checkNotNullParameter(manufacturerFragment, "this$0");
    // Runs even when the load below is skipped.
    manufacturerFragment.onRefreshStarted();

    // A swipe during a load only repeats onRefreshStarted, so two loads never run from it.
    if (manufacturerFragment.isLoading()) {
      return;
    }
    manufacturerFragment.loadItems();
  }
}
