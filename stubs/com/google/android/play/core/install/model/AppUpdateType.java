package com.google.android.play.core.install.model;

// Stand-in for Play in-app update's AppUpdateType constants.
public class AppUpdateType {
    public static final int IMMEDIATE = 1;
}
