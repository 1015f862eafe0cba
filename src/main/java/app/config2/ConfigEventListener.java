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

import maputil.MapAccess;

public final class ConfigEventListener implements EventListener {
    public final int kind;

    // kind selects which Firestore document this snapshot listener handles
    public ConfigEventListener(int value) {
        this.kind = value;
    }

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(Object data, FirebaseFirestoreException error) {
        switch (kind) {
            case 0:
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) data;
                if (error == null && documentSnapshot != null && documentSnapshot.exists()) {
                    Map<String, Object> map = documentSnapshot.getData();
                    if (map != null) {
                        Object value = MapAccess.get(map, "data");
                        if (value != null) {
                            try {
                                String data_json = value.toString();
                                Gson pfjsonnya = ValdevelApp.gson;
                                Type type = new GroupAdapter().type;
                                HashMap hashMap = (HashMap) pfjsonnya.fromJson(data_json, type);
                                PrefsUtil.putPreference(ValdevelApp.CONFIG_DATA, data_json);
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
                        Object value = MapAccess.get(map, "data");
                        if (value != null) {
                            try {
                                String data_json = value.toString();
                                Gson pfjsonnya = ValdevelApp.gson;
                                Type type = new StringArrayToken().type;
                                ArrayList arrayList = (ArrayList) pfjsonnya.fromJson(data_json, type);

                                PrefsUtil.putPreference(ValdevelApp.RELEASE_KEY_SHA1, ValdevelApp.gson.toJson(arrayList));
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
                        Object value = MapAccess.get(map, "data");
                        if (value != null) {
                            try {
                                String data_json = value.toString();
                                PrefsUtil.putPreference(ValdevelApp.VERSION_CODE, data_json);
                            } catch (Exception e) {
                            }
                        }
                        try {
                            PrefsUtil.putPreference(ValdevelApp.ALL_ON_MAINTENANCE, "");
                        } catch (Exception e2) {
                        }
                        Object value2 = MapAccess.get(map, "allMaintenance");
                        if (value2 != null) {
                            try {
                                String data_json = value2.toString();
                                PrefsUtil.putPreference(ValdevelApp.ALL_ON_MAINTENANCE, data_json);
                            } catch (Exception e3) {
                            }
                        }

                        Object value3 = MapAccess.get(map, "maintenance");
                        if (value3 != null) {
                            try {
                                String data_json = value3.toString();
                                PrefsUtil.putPreference(ValdevelApp.SPECIFIC_MAINTENANCE, data_json);
                            } catch (Exception e4) {
                            }
                        }
                    }
                }
        }
    }
}
