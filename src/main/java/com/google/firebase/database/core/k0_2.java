/*
 * Save failures come back as a SaveResult with a message and a null path and uri rather than as
 * thrown exceptions. From API 29 the task creates a MediaStore row with a relative path and
 * streams the PNG into it, removing the row if writing does not finish. Below API 29 it writes the
 * file itself and then registers it with the gallery. The two constructors differ only in whether
 * a shape or a folder name is given.
 */
package com.google.firebase.database.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import app.gradient.model.ShapeType;
import app.saving.SaveResult;
import b6.h_2;

/**
 * The app's save task (it only sits in this package): writes the picture as a PNG into the
 * gallery, under Pictures/Circle Profile Picture (or Pictures/folderName), cut to a circle for
 * CIRCLE, and returns the saved file's path and uri.
 */
public final class k0_2 implements Callable<SaveResult> {
    public static final String FOLDER = "Circle Profile Picture";

    public final Context context;
    public final Bitmap bitmap;
    public final ShapeType shape;
    public final String folderName;

    public k0_2(Context context, Bitmap bitmap, ShapeType shape) {
        // Keeps the application context when there is one, so the task does not hold on to a
        // calling Activity that it may outlive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.bitmap = bitmap;
        this.shape = shape;
        this.folderName = FOLDER;
    }

    public k0_2(Context context, Bitmap bitmap, String folderName) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.bitmap = bitmap;
        this.shape = null;
        // A null or empty name falls back to FOLDER, so passing "" saves under Pictures/Circle
        // Profile Picture.
        this.folderName = folderName == null || folderName.isEmpty() ? FOLDER : folderName;
    }

    @Override
    public SaveResult call() {
        try {
            // Only CIRCLE is cut by h_2.y; the folder-name constructor leaves shape null, so
            // pictures saved through it are not cut.
            Bitmap picture = shape == ShapeType.CIRCLE ? h_2.y(bitmap) : bitmap;
            // The millisecond timestamp keeps names distinct between saves; two saves in the same
            // millisecond would get the same name.
            String name = "IMG_" + System.currentTimeMillis() + ".png";
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // From API 29 the gallery row is created first with RELATIVE_PATH in place of a file
            // path, and the bytes are then streamed into its uri.
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folderName + "/");
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return new SaveResult("Failed to create the image in the gallery", null, null);
                }
                // written turns true only after the stream has closed without error, so the
                // finally block deletes the half-made gallery row on a null stream, a failed
                // compress or an exception.
                boolean written = false;
                try {
                    try (OutputStream out = resolver.openOutputStream(uri)) {
                        if (out == null || !picture.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                            return new SaveResult("Failed to write the image", null, null);
                        }
                    }
                    written = true;
                } finally {
                    if (!written) {
                        resolver.delete(uri, null, null);
                    }
                }
                // The path is computed from Pictures, folderName and name, not read back from
                // MediaStore.
                return new SaveResult("saved", new File(new File(pictures, folderName), name).getAbsolutePath(), uri);
            }
            // Below API 29 the file is written directly; if the folder is missing and mkdirs
            // fails, the save ends with that folder's path in the message.
            File dir = new File(pictures, folderName);
            if (!dir.exists() && !dir.mkdirs()) {
                return new SaveResult("Failed to create folder " + dir.getAbsolutePath(), null, null);
            }
            File file = new File(dir, name);
            boolean written;
            try (FileOutputStream out = new FileOutputStream(file)) {
                written = picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (!written) {
                file.delete();
                return new SaveResult("Failed to write the image", null, null);
            }
            // DATA registers the written file with the gallery; if the insert returns null, the
            // file is still kept and its file uri is returned instead.
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            return new SaveResult("saved", file.getAbsolutePath(), uri != null ? uri : Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
            return new SaveResult(e.getMessage() != null ? e.getMessage() : e.toString(), null, null);
        }
    }
}
