package compat;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.IOException;

/** WallpaperManager.setBitmap for one target (FLAG_SYSTEM / FLAG_LOCK), cropped to visibleCrop, as a backup. */
public final class WallpaperCompat {
    private WallpaperCompat() {
    }

    public static int setWallpaperBitmap(WallpaperManager manager, Bitmap bitmap, Rect visibleCrop, int which) throws IOException {
        return manager.setBitmap(bitmap, visibleCrop, true, which);
    }
}
