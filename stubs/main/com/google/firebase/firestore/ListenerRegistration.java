/* Stand-in for Firestore's ListenerRegistration (see FirebaseFirestore in this folder). */
package com.google.firebase.firestore;

public interface ListenerRegistration {
  void remove();
}
