// Stand-in for Google UMP (user-messaging-platform, an AAR): ConsentForm and its dismissed
// listener. The stand-in never loads a form, so nothing implements ConsentForm here.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
