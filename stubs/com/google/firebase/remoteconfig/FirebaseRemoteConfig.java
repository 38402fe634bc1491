// Stand-in for Firebase Remote Config (firebase-config, an AAR): FirebaseRemoteConfig. There is no
// server: fetchAndActivate completes unsuccessfully, and the getters return the defaults (false,
// "", 0) or the values given to setDefaultsAsync.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new Exception("Remote Config stand-in: there is no server to fetch from"));
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (defaults) {
            defaults.clear();
            defaults.putAll(defaultsMap);
        }
        return Tasks.forResult(null);
    }

    public boolean getBoolean(String key) {
        String value = valueOf(key);
        // Only "true" in any case and "1" count here; the library also accepts "t", "yes", "y" and
        // "on".
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }

    public String getString(String key) {
        String value = valueOf(key);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        String value = valueOf(key);
        if (value == null) return 0L;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private String valueOf(String key) {
        synchronized (defaults) {
            Object value = defaults.get(key);
            return value == null ? null : String.valueOf(value);
        }
    }
}
