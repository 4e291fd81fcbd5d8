// Stand-in for Firebase Auth's AuthCredential (com.google.firebase.auth), which no registry serves:
// the sign-in proof handed to FirebaseAuth.signInWithCredential. Here it only carries the tokens.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String idToken;
    final String accessToken;

    AuthCredential(String provider, String idToken, String accessToken) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
