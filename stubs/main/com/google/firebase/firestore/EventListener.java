/* Stand-in for Firestore's EventListener (see FirebaseFirestore in this folder). */
package com.google.firebase.firestore;

public interface EventListener<T> {
  void onEvent(T value, FirebaseFirestoreException error);
}
