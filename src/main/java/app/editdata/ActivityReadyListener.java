/*
 * Single no-argument callback invoked once an activity's generated component is ready.
 */
package app.editdata;

public interface ActivityReadyListener {
    void onReady();
}
