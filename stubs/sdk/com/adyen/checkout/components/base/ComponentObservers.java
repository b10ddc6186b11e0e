// Stand-in for the Adyen SDK: observer bookkeeping shared by the stand-in components (main thread delivery).
package com.adyen.checkout.components.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import com.adyen.checkout.components.ComponentError;
import com.adyen.checkout.components.StandIn;
import java.util.ArrayList;
import java.util.List;

public abstract class ComponentObservers<O> {
    private final List<Observer<? super O>> observers = new ArrayList<>();
    private final List<Observer<ComponentError>> errorObservers = new ArrayList<>();

    /**
     * The owner is ignored here, so delivery does not follow its lifecycle, and removeObservers
     * drops every observer rather than only that owner's.
     */
    public void observe(LifecycleOwner owner, Observer<? super O> observer) { observers.add(observer); onObserved(observer); }

    public void observeErrors(LifecycleOwner owner, Observer<ComponentError> observer) { errorObservers.add(observer); }

    public void removeObservers(LifecycleOwner owner) { observers.clear(); errorObservers.clear(); }

    protected void onObserved(Observer<? super O> observer) { }

    protected void emit(final O value) {
        StandIn.post(() -> { for (Observer<? super O> o : new ArrayList<>(observers)) o.onChanged(value); });
    }

    protected void emitError(final ComponentError error) {
        StandIn.post(() -> { for (Observer<ComponentError> o : new ArrayList<>(errorObservers)) o.onChanged(error); });
    }
}
