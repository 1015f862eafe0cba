/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore is not served here).
 * Only what the app calls: collection(..).document(..).addSnapshotListener(..). Documents come
 * from the local file firestore/<collection>.json on the class path (stubs/main/firestore), one
 * JSON object per document id, and are delivered once to each listener on the main thread; a
 * change made on the server while the app runs reaches the document's listener as Firestore sends it.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class FirebaseFirestore {
  private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

  public static FirebaseFirestore getInstance() {
    return INSTANCE;
  }

  public CollectionReference collection(String path) {
    return new CollectionReference(path);
  }

  /** A collection read from firestore/PATH.json. */
  public static class CollectionReference {
    private final String path;

    CollectionReference(String path) {
      this.path = path;
    }

    public DocumentReference document(String id) {
      return new DocumentReference(path, id);
    }
  }

  /** One document of a collection. */
  public static class DocumentReference {
    /** Each document's listener: the app adds one per document as it starts; the newest is the running app's. */
    private static final Map<String, EventListener<DocumentSnapshot>> LISTENERS = new java.util.HashMap<>();
    private final String collection;
    private final String id;

    DocumentReference(String collection, String id) {
      this.collection = collection;
      this.id = id;
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
      // A second listener on the same document replaces the earlier one in LISTENERS, which then
      // gets no later changes; Firestore keeps notifying both.
      LISTENERS.put(collection + "/" + id, listener);
      DocumentSnapshot snapshot = new DocumentSnapshot(id, read().get(id));
      new Handler(Looper.getMainLooper()).post(() -> listener.onEvent(snapshot, null));
      // remove() does nothing in this stub, so the listener stays registered; Firestore's remove
      // stops its events.
      return () -> { };
    }

    /** The document as now changed on the server (a test's input), sent to its listener. */
    public void changeOnServer(Map<String, Object> data) {
      EventListener<DocumentSnapshot> listener = LISTENERS.get(collection + "/" + id);
      DocumentSnapshot snapshot = new DocumentSnapshot(id, data);
      new Handler(Looper.getMainLooper()).post(() -> listener.onEvent(snapshot, null));
    }

    private Map<String, Map<String, Object>> read() {
      try (InputStream in = FirebaseFirestore.class.getResourceAsStream("/firestore/" + collection + ".json")) {
        if (in == null) return Map.of();
        return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
            new TypeToken<Map<String, Map<String, Object>>>() { }.getType());
      } catch (java.io.IOException e) {
        return Map.of();
      }
    }
  }
}
