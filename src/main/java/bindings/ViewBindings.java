package bindings;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection and result helpers under the name their callers import. */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
