/*
 * Provides a full-screen, non-focusable loading overlay that keeps its own showing flag.
 * showAnchored shows the overlay centred over a host view, dims what lies behind it and makes the
 * loading animation visible. hide dismisses the overlay and clears the flag. isShowing returns
 * that flag, so it reflects only calls to showAnchored and hide.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.app.tgtg.R
import com.app.tgtg.customview.TGTGLoadingView

class LoadingPopupWindow(val context: Context) : PopupWindow(context) {
    // PopupWindow has a setShowing of its own; this flag's setter gets another JVM name.
    @set:JvmName("markShowing")
    var showing = false
    val loadingView: TGTGLoadingView

    init {
        LayoutInflater.from(context).inflate(R.layout.loading_modal_view, null)
            .let {
                contentView = it
                loadingView = it.findViewById(R.id.loadingAnimation)
            }
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(-0x1))
        isFocusable = false
        isOutsideTouchable = false
        elevation = 20f
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun hide() {
        dismiss()
        showing = false
    }

    override fun isShowing(): Boolean = showing

    /**
     * Returns silently without showing when the host is null, its activity is finishing or it has
     * no window token yet. It must therefore be called after the host is attached to a window.
     */
    fun showAnchored(host: View?) {
        if (host == null || host.context == null) return
        if (host.context is Activity && (host.context as Activity).isFinishing) return
        if (host.windowToken == null) return
        if (context == null) return

        showAtLocation(host, Gravity.CENTER, 0, 0)
        // The view whose layout params get the dim flag is the content's grandparent above API 22
        // and its parent otherwise. The cast below requires that view to carry
        // WindowManager.LayoutParams. FLAG_DIM_BEHIND with a 0.6 dim amount is then reapplied
        // through the WindowManager.
        val container: View = if (Build.VERSION.SDK_INT > 22) {
            contentView.parent.parent as View
        } else {
            contentView.parent as View
        }
        val window = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val layoutParams = container.layoutParams as WindowManager.LayoutParams
        layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        layoutParams.dimAmount = 0.6f
        window.updateViewLayout(container, layoutParams)
        loadingView.visibility = View.VISIBLE
        showing = true
    }
}
