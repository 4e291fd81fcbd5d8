// Stand-in for Firebase Realtime Database's internal TubeSock message builder (com.google.firebase.
// database.tubesock, R8 name a_2), which no registry serves: takes a frame's bytes (a) and builds the
// message once all are in (b).
package com.google.firebase.database.tubesock;

public interface a_2 {
    boolean a(byte[] bytes);

    WebSocketMessage b();
}
