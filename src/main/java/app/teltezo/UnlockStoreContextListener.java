/*
 * Injects an UnlockStoreActivityBase when its context becomes available. The first callback marks
 * the owner injected, casts its generated component to UnlockStoreEntryPoint and calls
 * onEntryReady. Any later callback returns at once.
 */
package app.teltezo;

import android.content.Context;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.unlock.UnlockHiddenStoreActivity;

public final class UnlockStoreContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final UnlockStoreActivityBase owner;

    public UnlockStoreContextListener(UnlockStoreActivityBase unlockStoreActivityBase) {
        this.owner = unlockStoreActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        UnlockStoreActivityBase unlockStoreActivityBase = this.owner;
        if (unlockStoreActivityBase.injected) {
            return;
        }
        // Set before the component is fetched, so a callback that arrives during injection also
        // returns early.
        unlockStoreActivityBase.injected = true;
        UnlockStoreEntryPoint entryPoint = (UnlockStoreEntryPoint) unlockStoreActivityBase.generatedComponent();
        UnlockHiddenStoreActivity unlockHiddenStoreActivity = (UnlockHiddenStoreActivity) unlockStoreActivityBase;
        entryPoint.onEntryReady();
    }
}
