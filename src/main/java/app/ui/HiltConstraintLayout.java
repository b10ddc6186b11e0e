/*
 * Base layout for a Hilt-injected view. During construction it creates the view's component and
 * injects itself as a DiscoverLocationView. The injected flag limits injection to once per
 * instance.
 */
package app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.customview.DiscoverLocationView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltConstraintLayout extends ConstraintLayout implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public HiltConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection runs inside the constructor, so the concrete class must be a
        // DiscoverLocationView or the cast throws. Subclass field initializers run only after this
        // constructor returns.
        if (!this.injected) {
            this.injected = true;
            ((LocationViewInjector) generatedComponent()).injectLocationView((DiscoverLocationView) this);
        }
    }

    @TargetApi(21)
    public HiltConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!this.injected) {
            this.injected = true;
            ((LocationViewInjector) generatedComponent()).injectLocationView((DiscoverLocationView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created on first call without locking, and that first call happens during
        // construction.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
