// Stand-in for Play Core in-app updates (app-update, an AAR): AppUpdateOptions and its Builder.
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    private AppUpdateOptions() {
    }

    /**
     * The update type is ignored here; the library's options keep it for the update flow.
     */
    public static Builder newBuilder(int appUpdateType) {
        return new Builder();
    }

    public static class Builder {
        private Builder() {
        }

        public AppUpdateOptions build() {
            return new AppUpdateOptions();
        }
    }
}
