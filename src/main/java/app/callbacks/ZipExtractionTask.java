/*
 * Runs as a Kotlin coroutine body that unpacks a zip file into the activity's external files
 * directory and then reports progress. Each entry is resolved under that directory, checked to
 * stay inside it, given its parent directories and copied in 8 KB chunks. Whatever the outcome
 * (missing file, failure or full extraction), the activity's loadCount is decremented once and the
 * new value is reported to loadTracker. A caller that starts one task per archive can therefore
 * count down to zero. The zip file is deleted only after every entry has been extracted.
 */
package app.callbacks;

import android.util.Log;

import com.pn.circleprofilepicture.StartActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ZipExtractionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File zipFile;
    public final StartActivity activity;

    public ZipExtractionTask(File zipFile, StartActivity activity, Continuation continuation) {
        super(2, continuation);
        this.zipFile = zipFile;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create gives each launch a fresh instance holding the same file and activity, keeping
        // per-run coroutine state apart.
        return new ZipExtractionTask(this.zipFile, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ZipExtractionTask task = (ZipExtractionTask) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The work runs synchronously inside invoke, and Unit is returned whatever invokeSuspend
        // returns.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w6.q_2.throwOnFailure(result);
        if (this.zipFile.exists()) {
            Log.d("main", "File exist " + this.zipFile.getAbsolutePath());

            try {
                ZipInputStream zipStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(this.zipFile)));
                try {
                    ZipEntry entry = zipStream.getNextEntry();
                    while (entry != null) {
                        File baseDir = this.activity.getExternalFilesDir(null);
                        File destFile = new File(baseDir, entry.getName());
                        // Reject entries that resolve outside the target directory.
                        if (baseDir != null) {
                            String basePath = baseDir.getCanonicalPath();
                            String destPath = destFile.getCanonicalPath();
                            // The separator is appended so that a sibling such as files2 does not
                            // pass as inside files. For a base of /a/files, an entry named ../x
                            // resolves to /a/x and is rejected. The SecurityException reaches the
                            // outer catch, which leaves earlier entries extracted and the zip file
                            // in place.
                            if (!destPath.equals(basePath) && !destPath.startsWith(basePath + File.separator)) {
                                throw new SecurityException("Zip entry outside target directory: " + entry.getName());
                            }
                        }
                        // A directory entry needs the directory itself, and a file entry needs its
                        // parent. A failed mkdirs ends extraction through the outer catch.
                        File parentDir = entry.isDirectory() ? destFile : destFile.getParentFile();
                        if (!parentDir.isDirectory() && !parentDir.mkdirs()) {
                            throw new FileNotFoundException("Failed to ensure directory: " + parentDir.getAbsolutePath());
                        }

                        try {
                            String dirPath = parentDir.getAbsolutePath();
                            b6.h_2.checkNotNullExpressionValue(dirPath, "dir.absolutePath");
                            b6.h_2.checkInside(destFile, dirPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!entry.isDirectory()) {
                            FileOutputStream out = new FileOutputStream(destFile);
                            try {
                                byte[] buffer = new byte[8192];
                                int len;
                                // read returns -1 at the end of the current entry, not at the end
                                // of the archive, so each loop copies exactly one entry.
                                while ((len = zipStream.read(buffer)) != -1) {
                                    out.write(buffer, 0, len);
                                }
                            } catch (Throwable throwable) {
                                // On failure, the output stream and the throwable go to
                                // closeFinally before the rethrow; on success, the call below
                                // passes null instead.
                                b6.h_2.closeFinally(out, throwable);
                                throw throwable;
                            }
                            b6.h_2.closeFinally(out, null);
                        }

                        entry = zipStream.getNextEntry();
                    }
                } catch (Throwable throwable) {
                    b6.h_2.closeFinally(zipStream, throwable);
                    throw throwable;
                }
                b6.h_2.closeFinally(zipStream, null);

                if (this.zipFile.exists()) {
                    this.zipFile.delete();
                }
                // For example, with loadCount at 3, three finished tasks report 2, 1 and 0 in the
                // order they finish.
                int remaining = --this.activity.loadCount;
                this.activity.loadTracker.report(new Integer(remaining));
                return Unit.INSTANCE;
            } catch (Exception e) {
                e.printStackTrace();
                // The failure path reports too, so one broken archive does not keep the countdown
                // from reaching zero.
                int remaining = --this.activity.loadCount;
                this.activity.loadTracker.report(new Integer(remaining));
                return Unit.INSTANCE;
            }
        } else {
            Log.e("main", "File not exist " + this.zipFile.getAbsolutePath());
            int remaining = --this.activity.loadCount;
            this.activity.loadTracker.report(new Integer(remaining));
            return Unit.INSTANCE;
        }
    }
}
