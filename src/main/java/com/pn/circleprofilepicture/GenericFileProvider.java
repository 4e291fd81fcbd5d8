package com.pn.circleprofilepicture;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** Shares the camera's temp file and the saved pictures under the authority {@code <package>.provider}. */
public class GenericFileProvider extends FileProvider {

    /** FileProvider.getUriForFile with the file before the authority, as the callers pass them. */
    public static Uri getUriForFile(Context context, File file, String authority) {
        return FileProvider.getUriForFile(context, authority, file);
    }

    public static Uri e(Context context, File file, String authority) {
        return getUriForFile(context, file, authority);
    }
}
