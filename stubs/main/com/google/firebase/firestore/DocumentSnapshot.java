/* Stand-in for Firestore's DocumentSnapshot (see FirebaseFirestore in this folder). */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
  private final String id;
  private final Map<String, Object> data;

  DocumentSnapshot(String id, Map<String, Object> data) {
    this.id = id;
    this.data = data;
  }

  public String getId() {
    return id;
  }

  public boolean exists() {
    return data != null;
  }

  public Map<String, Object> getData() {
    // Returns the stored map itself, whereas Firestore builds a new map on each call.
    return data;
  }
}
