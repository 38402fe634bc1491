// Stand-in for Play Core in-app updates (app-update, an AAR): AppUpdateManagerFactory. The manager
// it creates finds no update: appUpdateInfo completes with UPDATE_NOT_AVAILABLE (listeners run on
// the main looper), and no update flow starts.
package com.google.android.play.core.appupdate;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                return Tasks.forResult(new AppUpdateInfo());
            }

            @Override
            public boolean startUpdateFlowForResult(
                    AppUpdateInfo appUpdateInfo,
                    ActivityResultLauncher<IntentSenderRequest> activityResultLauncher,
                    AppUpdateOptions options) {
                // There is never an update, so no flow starts.
                return false;
            }
        };
    }
}
