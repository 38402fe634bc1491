// Stand-in for Firebase (firebase-common, an AAR): FirebaseApp. Initializing connects to nothing;
// it only marks the default app as created.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private FirebaseApp() {
    }

    /**
     * Always returns an app here; the library returns null when no Firebase options are found in
     * the app's resources.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) defaultApp = new FirebaseApp();
        return defaultApp;
    }
}
