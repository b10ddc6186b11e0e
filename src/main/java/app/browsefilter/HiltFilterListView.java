/*
 * RecyclerView base that injects its own dependencies while it is constructed. Each constructor
 * asks generatedComponent() for the view's component, casts it to FilterListViewInjector and
 * injects itself as a FilterListView. Every concrete subclass must therefore be a FilterListView,
 * or construction throws ClassCastException. The component manager is created on first request and
 * reused afterwards.
 */
package app.browsefilter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.activities.main.fragments.browse.ui.filter.FilterListView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFilterListView extends RecyclerView implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public HiltFilterListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The flag is set before inject runs, so the injection happens at most once per instance.
        if (!this.injected) {
            this.injected = true;
            ((FilterListViewInjector) generatedComponent()).inject((FilterListView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Unlike the activity, this takes no lock, so generatedComponent() must only be called from one thread.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Same one-time injection as the two-argument constructor, for the variant that takes a
     * default style attribute.
     */
    public HiltFilterListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (!this.injected) {
            this.injected = true;
            ((FilterListViewInjector) generatedComponent()).inject((FilterListView) this);
        }
    }
}
