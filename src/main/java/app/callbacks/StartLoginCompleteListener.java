/*
 * Completes two StartActivity tasks, with mode selecting which. Mode 0 takes a Firebase sign-in
 * result. On success it stores the user, hides the login button, saves the uid, writes a
 * UserProfile under users/uid in the database and starts the later startup steps. Any other mode
 * takes an FCM token result. The token is stored in pref and, if a user is signed in, saved
 * through UserDataHelper.saveToken.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.widget.Button;

import app.gradient.model.UserProfile;
import app.ui.binding.StartBinding;
import b6.h_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pn.circleprofilepicture.StartActivity;
import data.UserDataHelper;
import data.UserSaveFailureListener;
import data.UserSaveSuccessListener;
import l5.BitmapUtils;
import x6.ParcelReader;

public final class StartLoginCompleteListener<T> implements OnCompleteListener<T> {
    public final int mode;

    public final StartActivity activity;

    public StartLoginCompleteListener(StartActivity startActivity, int i) {
        this.mode = i;
        this.activity = startActivity;
    }

    @Override
    public final void onComplete(Task<T> task) {
        int mode = this.mode;
        StartActivity startActivity = this.activity;
        switch (mode) {
            case 0:
                int i = StartActivity.defaultValue;
                h_2.n(startActivity, "this$0");
                h_2.n(task, "task");
                // On failure only a log entry, the stack trace and an error message follow;
                // currentUser is left unchanged.
                if (task.isSuccessful()) {
                    AuthResult authResult = (AuthResult) task.getResult();
                    startActivity.currentUser = authResult.getUser();
                    StartBinding sBinding = startActivity.binding;
                    if (sBinding != null) {
                        Button button = sBinding.btnLogin;
                        h_2.m(button, "binding.btnLogin");
                        BitmapUtils.setVisible(button, false);
                        FirebaseUser firebaseUser = startActivity.currentUser;
                        // A success with no user only hides the login button, and nothing after
                        // that point runs.
                        if (firebaseUser != null) {
                            String email = firebaseUser.getEmail();
                            UserDataHelper helper = startActivity.dataHelper;
                            h_2.k(helper);
                            FirebaseUser firebaseUser2 = startActivity.currentUser;
                            String uid = firebaseUser2.getUid();
                            // The uid goes into the helper's own prefs before the database write
                            // starts, so it is stored even if that write fails.
                            SharedPreferences.Editor edit = helper.prefs.edit();
                            edit.putString("uid", uid);
                            edit.apply();
                            UserProfile userProfile = new UserProfile();
                            userProfile.email = firebaseUser2.getEmail();
                            userProfile.uid = firebaseUser2.getUid();
                            userProfile.name = firebaseUser2.getDisplayName();
                            // photoUrl stays unset when the account has no photo.
                            if (firebaseUser2.getPhotoUrl() != null) {
                                userProfile.photoUrl = firebaseUser2.getPhotoUrl().toString();
                            }
                            // The profile is marked admin only when its email matches one of two
                            // fixed addresses, ignoring case.
                            if (userProfile.email.equalsIgnoreCase("admin.one@mail.example") || userProfile.email.equalsIgnoreCase("admin.two@mail.example")) {
                                userProfile.isAdmin = true;
                            }
                            // The database write is asynchronous. Success and failure go to the
                            // attached listeners, so the login message and the steps below run
                            // before the write has finished.
                            helper.database.child("users").child(userProfile.uid).setValue(userProfile).addOnSuccessListener(new UserSaveSuccessListener(helper, userProfile)).addOnFailureListener(new UserSaveFailureListener());
                            h_2.T(startActivity, "Login successfully");
                            // Remote status is fetched and flags are downloaded only after a
                            // successful login with a non-null user.
                            startActivity.fetchRemoteStatus();
                            startActivity.downloadFlags();
                            // The email is added to Crashlytics only if the user accepted in the
                            // consent dialog, which set pendingFlag, and the account has an email.
                            if (startActivity.pendingFlag && email != null) {
                                FirebaseCrashlytics.getInstance().setCustomKey("email", email);
                            }
                        }
                    } else {
                        h_2.c0("binding");
                        throw null;
                    }
                } else {
                    ParcelReader.log("signInWithCredential:failure");
                    if (task.getException() != null) {
                        Exception exception = task.getException();
                        h_2.k(exception);
                        exception.printStackTrace();
                    }
                    h_2.T(startActivity, "Authentication Failed.");
                }
                return;
            default:
                int i2 = StartActivity.defaultValue;
                h_2.n(startActivity, "this$0");
                h_2.n(task, "task");
                // A failed token task only logs the exception message. h_2.k is applied to the
                // exception before its message is read.
                if (!task.isSuccessful()) {
                    Exception exception2 = task.getException();
                    h_2.k(exception2);
                    ParcelReader.log("Fetching FCM registration token failed, error message " + exception2.getMessage());
                    return;
                } else if (task.isComplete()) {
                    String token = (String) task.getResult();
                    // The token is written to pref even when no user is signed in. A null pref
                    // ends in a thrown exception through the h_2.c0 and throw null path.
                    SharedPreferences sharedPreferences = startActivity.pref;
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor edit2 = sharedPreferences.edit();
                        edit2.putString("fcm_token", token);
                        edit2.apply();
                        FirebaseAuth firebaseAuth = startActivity.auth;
                        // The token reaches the user's server-side record only when auth, a
                        // current user and dataHelper all exist; otherwise it stays in local prefs
                        // alone.
                        if (firebaseAuth != null) {
                            FirebaseUser currentUser = firebaseAuth.getCurrentUser();
                            if (currentUser != null) {
                                UserDataHelper dataHelper = startActivity.dataHelper;
                                if (dataHelper != null) {
                                    dataHelper.saveToken(currentUser.getUid(), token);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    h_2.c0("pref");
                    throw null;
                } else {
                    return;
                }
        }
    }
}
