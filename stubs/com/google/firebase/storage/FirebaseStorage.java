// Stand-in for Firebase Storage's FirebaseStorage (com.google.firebase.storage), which no registry
// serves. The bucket is a local folder: the system property firebase.storage.dir, by default
// stubs/storage under the working directory; an object's path is its path inside that folder.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    public static final String DIR_PROPERTY = "firebase.storage.dir";
    private static FirebaseStorage instance;

    final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage(new File(System.getProperty(DIR_PROPERTY, "stubs/storage")));
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
