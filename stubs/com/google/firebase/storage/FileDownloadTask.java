// Stand-in for Firebase Storage's FileDownloadTask (com.google.firebase.storage), which no registry
// serves: copies an object of the local storage folder to a file. It succeeds once the file is
// written, or fails with FileNotFoundException when the object does not exist.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    /** What the success listeners get: the download's final state. */
    public class TaskSnapshot extends StorageTask.SnapshotBase {
    }

    FileDownloadTask(File object, File destination) {
        try {
            if (!object.isFile()) {
                throw new FileNotFoundException("Object does not exist at location: " + object);
            }
            File parent = destination.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.copy(object.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            source.setResult(new TaskSnapshot());
        } catch (IOException e) {
            source.setException(e);
        }
    }
}
