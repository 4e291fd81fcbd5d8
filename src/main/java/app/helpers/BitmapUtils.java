package app.helpers;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import b6.h_2;
import kotlin.jvm.functions.Function1;

/** Alias of the app's view helpers in b6.h_2 under the name its callers import. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static void setVisible(View view, boolean show) {
        h_2.setVisible(view, show);
    }

    public static <T> void observe(LiveData<T> liveData, LifecycleOwner owner, Function1<? super T, ?> onChanged) {
        h_2.observe(liveData, owner, onChanged);
    }
}
