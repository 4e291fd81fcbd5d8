package crop;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.pn.circleprofilepicture.IGSquareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import app.saving.SaveResult;

/**
 * Saves one Instagram grid tile as a PNG in the IG folder of the app's pictures folder and returns
 * its path and a uri other apps may read (through the app's file provider).
 */
public final class CropTask implements Callable<SaveResult> {
    public final IGSquareActivity activity;
    public final Bitmap bitmap;

    public CropTask(IGSquareActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public SaveResult call() {
        try {
            File dir = new File(b6.h_2.u(activity), "IG");
            dir.mkdirs();
            File file = new File(dir, "IG_" + System.currentTimeMillis() + "_" + activity.cropCount + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Uri uri;
            try {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            } catch (IllegalArgumentException e) {
                uri = Uri.fromFile(file);
            }
            return new SaveResult("saved", file.getAbsolutePath(), uri);
        } catch (Exception e) {
            e.printStackTrace();
            return new SaveResult(String.valueOf(e.getMessage()), null, null);
        }
    }
}
