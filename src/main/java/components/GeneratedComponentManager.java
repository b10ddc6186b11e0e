package components;

/**
 * Hilt's component holder contract (dagger.hilt.internal.GeneratedComponentManager) under the name the
 * voucher detail base implements; generatedComponent() returns the activity component.
 */
public interface GeneratedComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
