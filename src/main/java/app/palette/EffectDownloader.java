/*
 * Downloads one zip from Firebase Storage into the cache directory, then unpacks it on a fresh
 * background thread into the .effects folder of the external files directory. After unpacking it
 * deletes the zip and posts the Kotlin listener's result to the main looper. A failed download
 * goes to a DownloadFailureListener built from the same listener and 1, so unpack never runs for
 * it.
 */
package app.palette;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.callbacks.DownloadFailureListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Fetches an effect or background pack on demand: Storage's assets/&lt;key&gt;.zip, which holds
 * its own &lt;key&gt;/ folder (overlay packs with a thumb/ subfolder), is unpacked into
 * getExternalFilesDir(null)/.effects/. The listener then gets (true, "") on the main thread, or
 * (false, message) when the download or the unpacking fails.
 */
public final class EffectDownloader {
    private EffectDownloader() {
    }

    public static void download(Context context, String key, Function2<? super Boolean, ? super String, Unit> listener) {
        Context appContext = context.getApplicationContext();
        File zipFile = new File(appContext.getCacheDir(), key + ".zip");
        File effectsDir = new File(appContext.getExternalFilesDir(null), ".effects");
        // Storage task listeners run on the main thread by default, so the unpacking with its file
        // I/O is moved to a new thread.
        FirebaseStorage.getInstance().getReference().child("assets/" + key + ".zip").getFile(zipFile)
                .addOnSuccessListener((OnSuccessListener<FileDownloadTask.TaskSnapshot>) snapshot ->
                        new Thread(() -> unpack(zipFile, effectsDir, listener)).start())
                .addOnFailureListener(new DownloadFailureListener(listener, 1));
    }

    /** Unpacks zipFile into dir (entries may not leave it), deletes the zip, then tells the listener. */
    private static void unpack(File zipFile, File dir, Function2<? super Boolean, ? super String, Unit> listener) {
        boolean success;
        String message;
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)))) {
            // Each entry's canonical destination must start with this path plus a separator. An
            // entry such as "../x" resolves to the parent folder, fails the check and ends the
            // whole unpack with an IOException. The separator also stops a sibling such as
            // ".effects2" from matching.
            String basePath = dir.getCanonicalPath();
            // One 8 KiB buffer is reused for every entry.
            byte[] buffer = new byte[8192];
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                File dest = new File(dir, entry.getName());
                String destPath = dest.getCanonicalPath();
                if (!destPath.startsWith(basePath + File.separator)) {
                    throw new IOException("Zip entry outside target directory: " + entry.getName());
                }
                // A directory entry creates itself and a file entry creates its parent, so files
                // still land when the zip lists no directory entries.
                File parent = entry.isDirectory() ? dest : dest.getParentFile();
                if (!parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("Failed to ensure directory: " + parent.getAbsolutePath());
                }
                if (!entry.isDirectory()) {
                    try (FileOutputStream out = new FileOutputStream(dest)) {
                        int len;
                        // read returns -1 at the end of the current entry, not the end of the
                        // archive, so this loop copies exactly one file.
                        while ((len = zip.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                }
            }
            success = true;
            message = "";
        } catch (IOException e) {
            Log.e("EffectDownloader", "unpack failed", e);
            success = false;
            message = "Failed download files";
        }
        // The zip is deleted after success and after failure alike, and the return value is
        // ignored.
        zipFile.delete();
        // success and message are assigned in two branches, so they are not effectively final;
        // these copies let the lambda capture them.
        boolean result = success;
        String text = message;
        new Handler(Looper.getMainLooper()).post(() -> listener.invoke(result, text));
    }
}
