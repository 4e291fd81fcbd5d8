// Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase.auth), which no registry serves.
// Sign-in is local: signInWithCredential reads the claims of the credential's Google id token (a
// JWT: header.payload.signature, payload base64url JSON) without asking any server, and the user it
// builds stays the current user for the life of the process. getCurrentUser is null until then.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        final FirebaseUser user;
        try {
            user = userFromIdToken(credential.idToken);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            currentUser = user;
        }
        return Tasks.forResult(() -> user);
    }

    private static FirebaseUser userFromIdToken(String idToken) throws Exception {
        String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
        if (parts.length < 2) {
            throw new IllegalArgumentException("The supplied auth credential is malformed: no id token");
        }
        byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        JSONObject claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
        String uid = claims.optString("sub", "");
        if (uid.isEmpty()) {
            throw new IllegalArgumentException("The supplied auth credential has no subject");
        }
        return new FirebaseUser(uid, claims.optString("email", null), claims.optString("name", null),
                claims.optString("picture", null));
    }
}
