package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for a Firebase Storage reference: a path in the folder named by the system property
 * firebase.stub.dir (default ./firebase). getFile copies that file into the given one, and fails when it is
 * missing.
 */
public class StorageReference {

    private final String mPath;

    StorageReference(String path) {
        mPath = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(mPath.isEmpty() ? pathString : mPath + "/" + pathString);
    }

    public Task<FileDownloadTask.TaskSnapshot> getFile(File destinationFile) {
        File source = new File(System.getProperty("firebase.stub.dir", "firebase"), mPath);
        TaskCompletionSource<FileDownloadTask.TaskSnapshot> result = new TaskCompletionSource<>();
        try {
            Files.copy(source.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            result.setResult(new FileDownloadTask.TaskSnapshot());
        } catch (IOException e) {
            result.setException(e);
        }
        return result.getTask();
    }
}
