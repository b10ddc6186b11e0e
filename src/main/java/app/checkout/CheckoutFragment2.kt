package app.checkout

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.listeners.ClickListenerAdapter
import app.ui.PaymentOptionIconView
import app.util.MainNavigator

import kotlin.jvm.internal.Lambda

/**
 * The adapter's own onClick runs before the item is reserved.
 */
class DebouncedClickListener(private val fragment: CheckoutFragment2) : ClickListenerAdapter(null) {
    override fun onClick(v: View) {
        super.onClick(v)
        fragment.reserveItem()
    }
}

/**
 * These three providers resolve against the host activity, so view models built through them are
 * shared with that activity. Each throws if the fragment is detached.
 */
class FragmentCreationExtrasProvider(private val fragment: Fragment) : Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}

class FragmentViewModelFactoryProvider(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

class FragmentViewModelStoreProvider(private val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

/**
 * The listener removes itself first, so the row is checked once after layout and is not rebuilt on
 * later passes.
 */
class PaymentIconsLayoutListener(
    private val layout: LinearLayout,
    private val fragment: CheckoutFragment2,
    private val icons: HashSet<Int>
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val metrics = DisplayMetrics()
        fragment.requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        val firstIconVisibility = Rect()
        val lastIconVisibility = Rect()
        // The row must hold at least one icon, since getChildAt returns null on an empty row.
        val firstIconView = fragment.binding!!.paymentIcons.getChildAt(0)
        val lastIconView = fragment.binding!!.paymentIcons.getChildAt(fragment.binding!!.paymentIcons.childCount - 1)

        // When the first or last icon is clipped, rebuild the row with equally weighted icons
        if (!firstIconView.getLocalVisibleRect(firstIconVisibility) || !lastIconView.getLocalVisibleRect(lastIconVisibility)) {
            fragment.binding!!.paymentIcons.removeAllViews()
            // icons is a HashSet, so the rebuilt order follows its iteration order and each icon
            // appears once.
            for (iconRes in icons) {
                val paymentOptionIconView = PaymentOptionIconView(fragment.requireActivity(), iconRes).apply {
                    // -2 is WRAP_CONTENT for width and height, and weight 1.0 splits the spare
                    // width equally between icons.
                    layoutParams = LinearLayout.LayoutParams(-2, -2, 1.0f)
                }
                fragment.binding!!.paymentIcons.addView(paymentOptionIconView)
            }
        }
    }
}

class BottomSheetStateCallback(private val fragment: CheckoutFragment2) : BottomSheetBehavior.c_2() {

    override fun c(view: View?, state: Int) {
        // Expand the sheet again as soon as it starts being dragged
        if (state == 1) {
            fragment.bottomSheetBehavior?.G(3)
        }
    }

    /**
     * Slide offsets are ignored.
     */
    override fun b(view: View?) {}
}

/**
 * The four Discover lambdas behave the same: each navigates to Discover with clearTop set.
 */
class ShowDiscoverDialog(private val fragment: CheckoutFragment2) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val navigator = MainNavigator(fragment.requireActivity())
        navigator.setDestination(MainNavigator.Destination.DISCOVER)
        navigator.clearTop = true
        navigator.navigate()
    }
}

class ShowDiscoverDialogSecond(private val fragment: CheckoutFragment2) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val navigator = MainNavigator(fragment.requireActivity())
        navigator.setDestination(MainNavigator.Destination.DISCOVER)
        navigator.clearTop = true
        navigator.navigate()
    }
}

class ShowDiscoverDialogFourth(private val fragment: CheckoutFragment2) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val navigator = MainNavigator(fragment.requireActivity())
        navigator.setDestination(MainNavigator.Destination.DISCOVER)
        navigator.clearTop = true
        navigator.navigate()
    }
}

class ShowDiscoverDialogThird(private val fragment: CheckoutFragment2) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val navigator = MainNavigator(fragment.requireActivity())
        navigator.setDestination(MainNavigator.Destination.DISCOVER)
        navigator.clearTop = true
        navigator.navigate()
    }
}
