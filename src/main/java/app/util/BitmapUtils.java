package app.util;

import android.view.View;

import b6.h_2;

/** Alias of the app's view helpers in b6.h_2 under the name its callers import. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static void fadeView(View view, float from, float to) {
        h_2.fadeView(view, from, to);
    }

    public static void setVisible(View view, boolean show) {
        h_2.setVisible(view, show);
    }

    public static <T> void observe(androidx.lifecycle.LiveData<T> liveData, androidx.lifecycle.LifecycleOwner owner, kotlin.jvm.functions.Function1<? super T, ?> onChanged) {
        h_2.observe(liveData, owner, onChanged);
    }
}
