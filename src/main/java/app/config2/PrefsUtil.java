/*
 * Reads, writes and removes string preferences in two stores. The first is the current activity's
 * private preferences, keyed by the name with slashes turned into underscores. The second is the
 * app-wide default preferences, keyed by the package name and an underscore before that name.
 * Writing an empty or null value removes the key instead. Activity-store calls need
 * ValdevelApp.currentActivity; getPreference and the remove methods swallow failures, while the
 * put methods let them propagate.
 */
package app.config2;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.valdevel.core.ValdevelApp;

import java.util.HashMap;
import java.util.Map;

public final class PrefsUtil {

    /**
     * Keeps only entries whose key contains one of the listed names, wipes the activity store,
     * then writes those entries back as strings. For example, a boolean true under "GUIDE_seen"
     * comes back as the string "true", and any unmatched key is lost.
     */
    public static void migrateLegacyKeys() {
        String[] oldKeys = {"GUIDE", "URL_TARGET_FENDADOR_API", "URL_TARGET_FENDADOR_URL", "URL_TARGET_INTERNAL", "URL_TARGET_SMARTGOV_LITE"};
        Map listPrefs = new HashMap();
        for (String mKey : oldKeys) {
            Map listData = new HashMap();
            String validKey = sanitizeKey(mKey);
            if (!TextUtils.isEmpty(validKey)) {
                for (Map.Entry<String, ?> entry : ValdevelApp.currentActivity.getPreferences(0).getAll().entrySet()) {
                    if (entry.getKey().contains(validKey)) {
                        listData.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            if (listData.size() > 0) {
                listPrefs.putAll(listData);
            }
        }
        // The kept entries were copied into listPrefs first, so clearing does not lose them; apply
        // updates the in-memory store at once, so the later puts land on the cleared store.
        ValdevelApp.currentActivity.getPreferences(0).edit().clear().apply();
        for (Object b : listPrefs.entrySet()) {
            Map.Entry<String, ?> entry = (Map.Entry<String, ?>) b;
            putPreference(entry.getKey(), "" + entry.getValue());
        }
    }

    public static void clearDefaultPreferences() {
        Map listPrefs = new HashMap();
        // Wipes every key in the default store, including keys not written through
        // putDefaultPreference.
        PreferenceManager.getDefaultSharedPreferences(ValdevelApp.application).edit().clear().apply();
        for (Object b : listPrefs.entrySet()) {
            Map.Entry<String, ?> entry = (Map.Entry<String, ?>) b;
            putDefaultPreference(entry.getKey(), "" + entry.getValue());
        }
    }

    /**
     * Null or empty input is returned as is; otherwise every "/" becomes "_", so "a/b/c" gives
     * "a_b_c".
     */
    public static String sanitizeKey(String mKey) {
        if (!TextUtils.isEmpty(mKey)) {
            return mKey.replace("/", "_");
        }
        return mKey;
    }

    /**
     * If the package name cannot be read, the prefix is dropped and the key is only sanitized;
     * with package "p", the key "x/y" becomes "p_x_y".
     */
    public static String prefixedKey(String mKey) {
        String pkgName = "";
        try {
            pkgName = ValdevelApp.application.getPackageName() + "_";
        } catch (Exception e) {}
        return sanitizeKey(pkgName + mKey);
    }

    public static String getPreference(String mKey) {
        try {
            String validKey = sanitizeKey(mKey);
            if (TextUtils.isEmpty(validKey)) {
                return null;
            } else if (ValdevelApp.currentActivity.getPreferences(0).contains(validKey)) {
                return ValdevelApp.currentActivity.getPreferences(0).getString(validKey, null);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static String getDefaultPreference(String mKey) {
        String validKey = prefixedKey(mKey);
        if (TextUtils.isEmpty(validKey)) {
            return null;
        } else if (PreferenceManager.getDefaultSharedPreferences(ValdevelApp.application).contains(validKey)) {
            return PreferenceManager.getDefaultSharedPreferences(ValdevelApp.application).getString(validKey, null);
        } else {
            return null;
        }
    }

    public static void removePreference(String mKey) {
        String validKey = sanitizeKey(mKey);
        if (!TextUtils.isEmpty(validKey)) {
            try {
                ValdevelApp.currentActivity.getPreferences(0).edit().remove(validKey).apply();
            } catch (Exception e) {}
        }
    }

    public static void removePreferencesContaining(String mKey) {
        String validKey = sanitizeKey(mKey);
        if (!TextUtils.isEmpty(validKey)) {
            try {
            for (Map.Entry<String, ?> entry : ValdevelApp.currentActivity.getPreferences(0).getAll().entrySet()) {
                if (entry.getKey().contains(validKey)) {
                    // Keys read from the store already hold no slashes, so sanitizing them again
                    // in removePreference leaves them as they are.
                    removePreference(entry.getKey());
                }
            }
            } catch (Exception e) {}
        }
    }

    public static void removeDefaultPreference(String mKey) {
        String validKey = prefixedKey(mKey);
        if (!TextUtils.isEmpty(validKey)) {
            try {
                PreferenceManager.getDefaultSharedPreferences(ValdevelApp.application).edit().remove(validKey).apply();
            } catch (Exception e) {}
        }
    }

    public static void putPreference(String mKey, String mValue) {
        String validKey = sanitizeKey(mKey);
        if (!TextUtils.isEmpty(validKey)) {
            if (TextUtils.isEmpty(mValue)) {
                // Sanitizing again inside removePreference leaves validKey unchanged.
                removePreference(validKey);
            } else {
                ValdevelApp.currentActivity.getPreferences(0).edit().putString(validKey, mValue).apply();
            }
        }
    }

    public static void putDefaultPreference(String mKey, String mValue) {
        String validKey = prefixedKey(mKey);
        if (!TextUtils.isEmpty(validKey)) {
            if (TextUtils.isEmpty(mValue)) {
                // The raw mKey is passed because removeDefaultPreference adds the prefix itself,
                // so the removed key is the same one putString would write.
                removeDefaultPreference(mKey);
            } else {
                PreferenceManager.getDefaultSharedPreferences(ValdevelApp.application).edit().putString(validKey, mValue).apply();
            }
        }
    }
}
