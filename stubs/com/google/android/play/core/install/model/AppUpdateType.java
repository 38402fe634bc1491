// Stand-in for Play Core in-app updates (app-update, an AAR): AppUpdateType constants.
package com.google.android.play.core.install.model;

public @interface AppUpdateType {
    int IMMEDIATE = 1;
}
