// Stand-in for Play in-app updates: makes a manager that reports no update.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        final String pkg = context.getPackageName();
        return new AppUpdateManager() {
            public Task<AppUpdateInfo> getAppUpdateInfo() { return Tasks.forResult(new AppUpdateInfo(pkg)); }
            // Starts nothing and answers false, while Play opens the update screen and answers
            // true once it starts.
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) { return false; }
            public Task<Void> completeUpdate() { return Tasks.forResult(null); }
            public void registerListener(InstallStateUpdatedListener listener) { }
            public void unregisterListener(InstallStateUpdatedListener listener) { }
        };
    }
}
