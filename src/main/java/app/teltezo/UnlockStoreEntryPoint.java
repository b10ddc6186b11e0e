package app.teltezo;

/**
 * Injection entry point of the unlock-store activity, called once its context is available; answered by the activity component (app.di.ActivityComponentImpl).
 */
public interface UnlockStoreEntryPoint {
    void onEntryReady();
}
