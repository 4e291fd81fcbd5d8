// Stand-in for Firebase Storage's OnPausedListener (com.google.firebase.storage), which no registry
// serves: told a task's snapshot when it pauses.
package com.google.firebase.storage;

public interface OnPausedListener<ProgressT> {
    void onPaused(ProgressT snapshot);
}
