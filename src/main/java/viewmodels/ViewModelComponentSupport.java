package viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * What a view-model component gives Hilt's view-model factory.
 */
public final class ViewModelComponentSupport {
    private ViewModelComponentSupport() {
    }

    /**
     * The view-model providers keyed by the view model's fully qualified class name, under the
     * name Hilt's factory looks them up by.
     */
    public interface FactoriesEntryPoint extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        Map<String, Provider<ViewModel>> getViewModelProviders();

        @Override
        default Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return getViewModelProviders();
        }
    }
}
