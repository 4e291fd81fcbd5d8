package downloads;

import android.content.Context;
import app.palette.EffectDownloader;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Alias of the pack downloader app.palette.EffectDownloader under the name its callers import. */
public final class BackgroundDownloader {
    private BackgroundDownloader() {
    }

    public static void download(Context context, String key, Function2<? super Boolean, ? super String, Unit> listener) {
        EffectDownloader.download(context, key, listener);
    }
}
