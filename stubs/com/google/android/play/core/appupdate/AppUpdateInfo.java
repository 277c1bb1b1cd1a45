// Stand-in for Play in-app update's AppUpdateInfo: whether an update is available.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    public int updateAvailability;

    public AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }
}
