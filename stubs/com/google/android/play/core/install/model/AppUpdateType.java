// Stand-in for Play in-app update's AppUpdateType constants.
package com.google.android.play.core.install.model;

public class AppUpdateType {
    public static final int IMMEDIATE = 1;
}
