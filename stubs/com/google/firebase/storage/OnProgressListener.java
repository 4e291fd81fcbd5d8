// Stand-in for Firebase Storage's OnProgressListener (com.google.firebase.storage), which no registry
// serves: told a task's progress snapshot.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
