/*
 * Static one-line wrappers. One asks the activity for drag-and-drop permissions for a drag event
 * and returns nothing. The other returns whether the network security policy permits cleartext
 * traffic to a hostname.
 */
package platform;

import android.app.Activity;
import android.security.NetworkSecurityPolicy;
import android.view.DragEvent;

/**
 * Calls to platform APIs added in API level 24.
 */
public final class PlatformCompat {

    public static void requestDragPermissions(
            Activity activity,
            DragEvent dragEvent) {
        activity.requestDragAndDropPermissions(dragEvent);
    }

    public static boolean isCleartextAllowed(
            NetworkSecurityPolicy networkSecurityPolicy,
            String hostname) {
        return networkSecurityPolicy.isCleartextTrafficPermitted(hostname);
    }

}
