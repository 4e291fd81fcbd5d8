// Stand-in for Firebase Storage's StorageReference (com.google.firebase.storage), which no registry
// serves: a path in the local folder that FirebaseStorage serves from.
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** A reference below this one; pathString may hold several segments ("assets/flags.zip"). */
    public StorageReference child(String pathString) {
        StringBuilder childPath = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath.append(childPath.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new StorageReference(storage, childPath.toString());
    }

    /** Copies the object into destination; the task fails when the object does not exist. */
    public FileDownloadTask getFile(File destination) {
        return new FileDownloadTask(new File(storage.root, path), destination);
    }
}
