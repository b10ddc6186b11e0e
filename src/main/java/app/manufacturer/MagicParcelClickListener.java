/*
 * Click handler on the manufacturer consent card. It adds a manufacturer ApprovedTerms entry to
 * the in-memory user and launches UpdateManufacturerConsentCoroutine in the ViewModel scope. It
 * then hides the card and overlay, re-enables nested scrolling on the list, recolours the status
 * bar, detaches the touch listener from the list and logs an analytics event. Every step except
 * the coroutine runs synchronously within the click.
 */
package app.manufacturer;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ManufacturerConsentBindingBase;

import com.app.tgtg.R;
import com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel;
import com.app.tgtg.model.remote.ApprovedTerms;
import com.app.tgtg.model.remote.manufacturer.request.TermsAndConditionsType;

import analytics.AnalyticsAction;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MagicParcelClickListener implements View.OnClickListener {

  public final ManufacturerFragment fragment;
  public final ManufacturerConsentBindingBase binding;
  /**
   * Must be the same instance that is registered on manufacturerList, because removal looks for
   * that listener.
   */
  public final ConsumingTouchListener touchListener;

  public MagicParcelClickListener(ManufacturerFragment fragmentRef, ManufacturerConsentBindingBase bindingRef, ConsumingTouchListener touchListenerRef){
      fragment = fragmentRef;
      binding = bindingRef;
      touchListener = touchListenerRef;
  }

  @Override public final void onClick(View view){

    ManufacturerFragment frag = this.fragment;
    ManufacturerConsentBindingBase bindingClick = this.binding;
    ConsumingTouchListener touchListenerClick = this.touchListener;

    // Each captured reference must be non-null; checkNotNullParameter throws NullPointerException
    // otherwise.
    Intrinsics.checkNotNullParameter(frag, "this$0");
    Intrinsics.checkNotNullParameter(bindingClick, "$this_with");
    Intrinsics.checkNotNullParameter(touchListenerClick, "$rvTouchListener");
    FragmentManufacturerViewModel fragmentViewModel = frag.getViewModel();

    // Record the manufacturer terms approval and save it
    fragmentViewModel.getUserSession().getUser().getApprovedTermsAndConditions().
        add(new ApprovedTerms(TermsAndConditionsType.MANUFACTURER.toString(), 0));
    // The Job is not kept, so the click does not wait for the save; viewModelScope cancels it if
    // the ViewModel is cleared. The terms entry already added stays in memory whatever the
    // coroutine does.
    BuildersKt.launch(
        ViewModelKt.getViewModelScope(fragmentViewModel),
        EmptyCoroutineContext.INSTANCE,
        CoroutineStart.DEFAULT,
        new UpdateManufacturerConsentCoroutine(fragmentViewModel, null));

    // Dismiss consent form
    bindingClick.webCardView.setVisibility(View.GONE);

    // Hide the overlay and let the list scroll again
    bindingClick.overlayView.setVisibility(View.GONE);
    RecyclerView manufacturerList = bindingClick.manufacturerList;
    // Restores nested scrolling so the list works with its scrolling parent again.
    ViewCompat.setNestedScrollingEnabled(manufacturerList,true);
    // set color to color from xml
    Activity activity = frag.getActivity();
    // getActivity() returns null when the fragment is not attached to an activity; then the status
    // bar colour is left unchanged.
    Window window = null;
    if (activity != null) {
      window = activity.getWindow();
    }

    if (window != null) {
        window.setStatusBarColor(
            ContextCompat.getColor(
                frag.requireContext(),
                R.color.surfaces_10));
    }

    // Stop consuming touches on the list
    RecyclerView recyclerView = bindingClick.manufacturerList;
    // The listener is removed and, if it is the intercepting listener, that reference is cleared
    // too, so the list keeps neither.
    recyclerView.removeOnItemTouchListener(touchListenerClick);
    // Send analytics event
    frag.getAnalytics().trackEventWithAttribute(
        AnalyticsAction.SCREEN_DELIVERY,
        "About_Magic_Parcel_Shown",
         Boolean.TRUE);
  }
}
