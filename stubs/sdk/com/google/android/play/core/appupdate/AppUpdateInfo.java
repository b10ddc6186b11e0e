// Stand-in for Play in-app updates: the update state, always "no update available".
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final String packageName;

    AppUpdateInfo(String packageName) { this.packageName = packageName; }

    public String packageName() { return packageName; }
    public int updateAvailability() { return UpdateAvailability.UPDATE_NOT_AVAILABLE; }
    public int installStatus() { return InstallStatus.UNKNOWN; }
    public int availableVersionCode() { return 0; }
    /**
     * False for every type here, while Play answers from the update the store offers.
     */
    public boolean isUpdateTypeAllowed(int appUpdateType) { return false; }
    public boolean isUpdateTypeAllowed(AppUpdateOptions options) { return isUpdateTypeAllowed(options.appUpdateType()); }
}
