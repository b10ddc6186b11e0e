package app.manufacturer;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ManufacturerRefreshListener  implements SwipeRefreshLayout.OnRefreshListener {

  public final ManufacturerFragment fragment;

  public ManufacturerRefreshListener(ManufacturerFragment fragmentRef) {
    this.fragment = fragmentRef;
  }

  @Override
  public final void onRefresh() {
    ManufacturerFragment manufacturerFragment = this.fragment;
    pl.j_2.f("this$0", manufacturerFragment);
    // onRefreshStarted runs on every swipe, but a load already in progress is not started again.
    manufacturerFragment.onRefreshStarted();

    if (manufacturerFragment.isLoading()) {
      return;
    }
    manufacturerFragment.loadItems();
  }
}
