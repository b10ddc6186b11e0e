package components;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Marks the hand-written components of every level (singleton, retained, activity, fragment, view,
 * view model) as generated components, so Hilt's EntryPoints.get casts them to the entry point
 * asked for.
 */
public interface ComponentMarker extends GeneratedComponent {
}
