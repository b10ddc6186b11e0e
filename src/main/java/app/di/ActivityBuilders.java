package app.di;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * The builders an activity component hands Hilt for the fragments and views inside the activity:
 * the args object builds a fragment's injector, the view-model component holder a view's injector.
 */
public interface ActivityBuilders extends
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint {

    ViewModelFactoryArgs viewModelFactoryArgs();

    ViewModelComponentHolder viewModelComponent();

    @Override
    default FragmentComponentBuilder fragmentComponentBuilder() {
        return viewModelFactoryArgs();
    }

    @Override
    default ViewComponentBuilder viewComponentBuilder() {
        return viewModelComponent();
    }
}
