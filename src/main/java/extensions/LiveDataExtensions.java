package extensions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function1;
import b6.h_2;

/** Alias of the app's helpers under the name its callers import. */
public final class LiveDataExtensions {
    private LiveDataExtensions() {
    }

    public static <T> void observe(LiveData<T> liveData, LifecycleOwner owner, Function1<? super T, ?> onChanged) {
        h_2.observe(liveData, owner, onChanged);
    }
}
