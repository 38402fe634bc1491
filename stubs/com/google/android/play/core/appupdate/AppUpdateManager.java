// Stand-in for Play Core in-app updates (app-update, an AAR): AppUpdateManager. The stand-in's
// manager (AppUpdateManagerFactory.create) finds no update.
package com.google.android.play.core.appupdate;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.Task;

public interface AppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();

    boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo,
                                     ActivityResultLauncher<IntentSenderRequest> activityResultLauncher,
                                     AppUpdateOptions options);
}
