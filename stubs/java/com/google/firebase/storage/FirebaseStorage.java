package com.google.firebase.storage;

/**
 * Stand-in for Firebase Storage: the bucket is the folder named by the system property firebase.stub.dir
 * (default ./firebase), see StorageReference.
 */
public class FirebaseStorage {

    private static FirebaseStorage sInstance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseStorage();
        }
        return sInstance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
