// Stand-in for androidx.core:core (an AAR): FontRequest, the provider, package, query and signing
// certificates of a downloadable font. Written from the app's callers (app.util.CompatUtils).
package androidx.core.provider;

import java.util.List;

/**
 * Unlike the library, no argument is checked for null, and there are no getters and no constructor
 * taking a certificates resource array.
 */
public final class FontRequest {
    private final String providerAuthority;
    private final String providerPackage;
    private final String query;
    private final List<List<byte[]>> certificates;

    public FontRequest(String providerAuthority, String providerPackage, String query,
                       List<List<byte[]>> certificates) {
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
        this.certificates = certificates;
    }
}
