package o3;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.dispatch.CallbackDispatcher;

/**
 * The in-app review request finished: with a ReviewInfo the review flow starts on the activity, and
 * once it has run CallbackDispatcher.onComplete starts the "apprater" preferences anew
 * (dateFirstLaunch now, launch_count 0, dontshowagain false).
 */
public final class RowReader implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager manager;
    public final Activity activity;
    public final SharedPreferences.Editor editor;
    public final int kind;

    public RowReader(ReviewManager manager, Activity activity, SharedPreferences.Editor editor, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (!task.isSuccessful()) {
            Log.e("AppRater", "Review request failed", task.getException());
            return;
        }
        manager.launchReviewFlow(activity, task.getResult()).addOnCompleteListener(new CallbackDispatcher(editor, 0));
    }
}
