package data;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Logs a failed write of the user record. */
public final class UserSaveFailureListener implements OnFailureListener {
    @Override
    public void onFailure(Exception e) {
        Log.e("cpp", "User save failed", e);
    }
}
