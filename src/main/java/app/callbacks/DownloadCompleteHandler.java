/*
 * Runs when the Firebase Storage download of the zip succeeds and starts ZipExtractionTask in a
 * coroutine on the IO dispatcher, keeping the unpacking off the main thread.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.pn.circleprofilepicture.StartActivity;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** flags.zip is downloaded: ZipExtractionTask unpacks it on an IO coroutine and reports the new count. */
public final class DownloadCompleteHandler implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {
    public final File zipFile;
    public final StartActivity activity;

    public DownloadCompleteHandler(File zipFile, StartActivity activity) {
        this.zipFile = zipFile;
        this.activity = activity;
    }

    @Override
    public void onSuccess(FileDownloadTask.TaskSnapshot snapshot) {
        // A new scope is created for each completed download. The snapshot itself is not read; the
        // task works only from zipFile and the activity.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new ZipExtractionTask(zipFile, activity, null));
    }
}
