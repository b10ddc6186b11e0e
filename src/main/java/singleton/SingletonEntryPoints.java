package singleton;

import dagger.hilt.android.flags.FragmentGetContextFix;

import java.util.Set;

/**
 * Entry points the singleton component answers besides injection.
 */
public final class SingletonEntryPoints {
    private SingletonEntryPoints() {
    }

    /**
     * The flag set Hilt's fragments read to decide whether getContext() may return null after
     * detach; an empty set keeps Hilt's default.
     */
    public interface ContextEntryPoint extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        Set<Boolean> emptyClassSet();

        @Override
        default Set<Boolean> getDisableFragmentGetContextFix() {
            return emptyClassSet();
        }
    }
}
