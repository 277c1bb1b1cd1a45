// Stand-in for Play in-app update's AppUpdateManager: there is no store, so the installed build is the newest
// unless a test says otherwise.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateManager {
    // Test hook, set only by tests: the store has a newer build.
    public static boolean updateAvailable;
    // The update type of the flow started last (0: none).
    public int startedUpdateType;

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        // The task is already complete, where the real manager queries the Play Store.
        return Tasks.forResult(new AppUpdateInfo(updateAvailable ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }

    // Starts the flow only for an available update.
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return false;
        // The type is only recorded, and no update screen opens.
        startedUpdateType = updateType;
        return true;
    }
}
