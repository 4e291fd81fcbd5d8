// Stand-in for Firebase Realtime Database's FirebaseDatabase (com.google.firebase.database), which no
// registry serves. It keeps one tree of values in memory (maps of String keys; leaves are String,
// Long, Double or Boolean), seeded once from a JSON data file: the system property
// firebase.database.file, by default stubs/firebase-database.json under the working directory. A
// missing file gives an empty tree; a file that cannot be read makes every read cancel with its error.
package com.google.firebase.database;

import org.json.JSONTokener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    public static final String DATA_FILE_PROPERTY = "firebase.database.file";
    private static FirebaseDatabase instance;

    private Object data;
    final String loadError;

    private FirebaseDatabase(File seed) {
        String error = null;
        try {
            if (seed.isFile()) {
                String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
                data = Values.fromJson(new JSONTokener(text).nextValue());
            }
        } catch (Exception e) {
            error = "Can't read " + seed + ": " + e.getMessage();
        }
        loadError = error;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(new File(System.getProperty(DATA_FILE_PROPERTY, "stubs/firebase-database.json")));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    /** A copy of the value at path, or null. */
    synchronized Object read(List<String> path) {
        Object node = data;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return Values.copy(node);
    }

    synchronized void write(List<String> path, Object value) {
        data = Values.put(data, path, 0, value);
    }
}
