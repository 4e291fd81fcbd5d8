// Stand-in for Firebase Realtime Database's internal TubeSock WebSocketMessage (com.google.firebase.
// database.tubesock), which no registry serves: a received text message.
package com.google.firebase.database.tubesock;

public class WebSocketMessage {
    private final String text;

    public WebSocketMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
