// Stand-in for Google UMP (user-messaging-platform, an AAR): FormError, the error a consent update
// or form reports. The stand-in never reports one.
package com.google.android.ump;

public class FormError {
    private final String message;

    /**
     * The error code is dropped here; the library's FormError also returns it from getErrorCode.
     */
    public FormError(int errorCode, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
