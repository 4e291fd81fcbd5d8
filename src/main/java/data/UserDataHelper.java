package data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * The signed-in user's data: the app's default preferences (uid, fcm_token) and the user records
 * under users/&lt;uid&gt; in the Realtime Database.
 */
public class UserDataHelper {
    public final SharedPreferences prefs;
    /** The root of the Realtime Database. */
    public final DatabaseReference database;

    public UserDataHelper(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        database = FirebaseDatabase.getInstance().getReference();
    }

    /** Stores the FCM token under users/&lt;uid&gt;/fcm_token. A null uid or token is skipped. */
    public void saveToken(String uid, String token) {
        if (uid == null || token == null) {
            return;
        }
        database.child("users").child(uid).child("fcm_token").setValue(token);
    }
}
