package viewmodels;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The view-model factories of the injected activities and fragments: Hilt's default factories,
 * which find the view-model key set and builder through the component's entry points below.
 */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    /**
     * An activity component's view-model factory source, under the name Hilt looks it up by.
     */
    public interface ActivityFactoryEntryPoint extends DefaultViewModelFactories.ActivityEntryPoint {
        DefaultViewModelFactories.InternalFactoryFactory viewModelFactories();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return viewModelFactories();
        }
    }

    /**
     * A fragment component's view-model factory source, under the name Hilt looks it up by.
     */
    public interface FragmentFactoryEntryPoint extends DefaultViewModelFactories.FragmentEntryPoint {
        DefaultViewModelFactories.InternalFactoryFactory viewModelFactories();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return viewModelFactories();
        }
    }

    public static ViewModelProvider.Factory activityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegate);
    }

    public static ViewModelProvider.Factory fragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }
}
