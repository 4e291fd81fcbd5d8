// Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase.database), which no
// registry serves: why a read was cancelled (here: the seed data file could not be read).
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
