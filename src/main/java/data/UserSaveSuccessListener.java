package data;

import android.util.Log;

import app.gradient.model.UserProfile;

import com.google.android.gms.tasks.OnSuccessListener;

/** After users/&lt;uid&gt; is written, the FCM token fetched at start is stored for that user. */
public final class UserSaveSuccessListener implements OnSuccessListener<Void> {
    public final UserDataHelper helper;
    public final UserProfile profile;

    public UserSaveSuccessListener(UserDataHelper helper, UserProfile profile) {
        this.helper = helper;
        this.profile = profile;
    }

    @Override
    public void onSuccess(Void unused) {
        Log.d("cpp", "User saved " + profile.uid);
        helper.saveToken(profile.uid, helper.prefs.getString("fcm_token", null));
    }
}
