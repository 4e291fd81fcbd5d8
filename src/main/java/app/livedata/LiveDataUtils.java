package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import b6.h_2;
import kotlin.jvm.functions.Function1;

/** Alias of the app's LiveData helper b6.h_2.observe under the name its callers import. */
public final class LiveDataUtils {
    private LiveDataUtils() {
    }

    public static <T> void observe(LiveData<T> liveData, LifecycleOwner owner, Function1<? super T, ?> onChanged) {
        h_2.observe(liveData, owner, onChanged);
    }
}
