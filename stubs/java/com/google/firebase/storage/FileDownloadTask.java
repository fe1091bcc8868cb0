package com.google.firebase.storage;

/**
 * Stand-in for Firebase Storage's download task; StorageReference.getFile answers with a Tasks API task of its
 * snapshot.
 */
public class FileDownloadTask {

    public static class TaskSnapshot {

        TaskSnapshot() {
        }
    }
}
