/*
 * Copies fields from Firestore document snapshots into the activity preferences through PrefsUtil.
 * The kind value set at construction picks the branch. With kind 0, the "data" JSON text is stored
 * under openSslKey. With kind 1, "data" is parsed as a string list and stored re-serialized under
 * releaseKeySha1Key. Any other kind stores "data" under versionCodeKey and also writes the
 * maintenance fields. Every branch ignores snapshots that carry an error, are null or do not
 * exist, and swallows parse and storage failures so the listener keeps receiving events.
 */
package app.config2;

import com.valdevel.core.ValdevelApp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.cache.HashMapTypeToken;
import app.files.StringArrayListToken;

public final class ConfigEventListener implements EventListener<DocumentSnapshot> {
    public final int kind;

    // kind selects which Firestore document this snapshot listener handles
    public ConfigEventListener(int value) {
        this.kind = value;
    }

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(DocumentSnapshot data, FirebaseFirestoreException error) {
        // Any value other than 0 or 1 reaches default, so for example kind 5 behaves like kind 2.
        switch (kind) {
            case 0:
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) data;
                if (error == null && documentSnapshot != null && documentSnapshot.exists()) {
                    Map<String, Object> map = documentSnapshot.getData();
                    if (map != null) {
                        Object value = map.get("data");
                        if (value != null) {
                            try {
                                String data_json = value.toString();
                                Gson pfjsonnya = ValdevelApp.gson;
                                Type type = new HashMapTypeToken().getType();
                                // If the text is not valid JSON for a map, fromJson throws, the
                                // put below is skipped and the previously stored value stays.
                                HashMap hashMap = (HashMap) pfjsonnya.fromJson(data_json, type);
                                PrefsUtil.putPreference(ValdevelApp.openSslKey, data_json);
                            } catch (Exception e) {
                            }
                        }
                    }
                }

                break;
            case 1:
                DocumentSnapshot documentSnapshot2 = (DocumentSnapshot) data;
                if (error == null && documentSnapshot2 != null && documentSnapshot2.exists()) {
                    Map<String, Object> map = documentSnapshot2.getData();
                    if (map != null) {
                        Object value = map.get("data");
                        if (value != null) {
                            try {
                                String data_json = value.toString();
                                Gson pfjsonnya = ValdevelApp.gson;
                                Type type = new StringArrayListToken().getType();
                                ArrayList arrayList = (ArrayList) pfjsonnya.fromJson(data_json, type);

                                // Storing Gson's output rather than the raw field text keeps the
                                // saved form in Gson's own array layout, and a parse failure skips
                                // the write.
                                PrefsUtil.putPreference(ValdevelApp.releaseKeySha1Key, ValdevelApp.gson.toJson(arrayList));
                            } catch (Exception e) {
                            }
                        }
                    }
                }

                break;
            default:
                DocumentSnapshot documentSnapshot3 = (DocumentSnapshot) data;
                if (error == null && documentSnapshot3 != null && documentSnapshot3.exists()) {
                    Map<String, Object> map = documentSnapshot3.getData();
                    if (map != null) {
                        Object value = map.get("data");
                        if (value != null) {
                            try {
                                String data_json = value.toString();
                                // toString on a non-string field stores its Java text form, so a
                                // Long 42 becomes "42".
                                PrefsUtil.putPreference(ValdevelApp.versionCodeKey, data_json);
                            } catch (Exception e) {
                            }
                        }
                        try {
                            // An empty value makes putPreference remove the key, so a document
                            // without allMaintenance leaves no earlier value behind.
                            PrefsUtil.putPreference(ValdevelApp.allOnMaintenanceKey, "");
                        } catch (Exception e2) {
                        }
                        Object value2 = map.get("allMaintenance");
                        if (value2 != null) {
                            try {
                                String data_json = value2.toString();
                                PrefsUtil.putPreference(ValdevelApp.allOnMaintenanceKey, data_json);
                            } catch (Exception e3) {
                            }
                        }

                        Object value3 = map.get("maintenance");
                        if (value3 != null) {
                            try {
                                String data_json = value3.toString();
                                // Unlike allMaintenance, this key is not reset first, so a
                                // document without "maintenance" keeps the value stored before.
                                PrefsUtil.putPreference(ValdevelApp.specificMaintenanceKey, data_json);
                            } catch (Exception e4) {
                            }
                        }
                    }
                }
        }
    }
}
