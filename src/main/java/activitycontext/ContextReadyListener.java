package activitycontext;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs once the activity has a context (before onCreate): where the injected activities inject
 * themselves.
 */
public interface ContextReadyListener extends OnContextAvailableListener {
}
