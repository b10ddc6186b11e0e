package app.teltezo;

/**
 * The unlock-store activity's injector under the name the activity component lists.
 */
public interface SolbeNia2Injector extends UnlockStoreEntryPoint {
}
