// Stand-in for Google UMP (user-messaging-platform, an AAR): ConsentRequestParameters and its
// Builder, built with no options.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
