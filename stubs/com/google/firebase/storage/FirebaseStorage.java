// Replacement for Cloud Storage for Firebase: objects are files under the app's files dir
// (files/storage/<path>), through the Context kept by FirebaseApp.initializeApp.
// Java, so that Kotlin callers can use both getReference() and reference.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    private FirebaseStorage() {}

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
