package components;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An activity or fragment that owns a generated component, which Hilt's entry-point lookups read.
 */
public interface ComponentHolder extends GeneratedComponentManager<Object> {
}
