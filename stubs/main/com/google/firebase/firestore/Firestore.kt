/* Stand-in for Firestore's Kotlin entry `Firebase.firestore` (see FirebaseFirestore in this folder). */
package com.google.firebase.firestore

import com.google.firebase.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
