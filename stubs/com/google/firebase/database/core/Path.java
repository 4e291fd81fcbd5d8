// Stand-in for Firebase Realtime Database's internal Path (com.google.firebase.database.core), which
// no registry serves. The app only names the type (the tree visitors in app/persistence/query).
package com.google.firebase.database.core;

public class Path {
}
