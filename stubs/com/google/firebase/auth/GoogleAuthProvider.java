// Stand-in for Firebase Auth's GoogleAuthProvider (com.google.firebase.auth), which no registry serves:
// wraps a Google Sign-In id token (and access token) into an AuthCredential.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken, accessToken);
    }
}
