/*
 * Overrides the Kotlin platform hook that attaches a suppressed exception to its cause. On SDK 19
 * and above it calls Throwable.addSuppressed directly; below 19 it defers to the inherited
 * PlatformImplementations behaviour.
 */
package app.support;

import android.os.Build;

import b6.h_2;
import kotlin.internal.PlatformImplementations;

public class SuppressAwareStrategy extends PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        h_2.n(cause, "cause");
        h_2.n(exception, "exception");

        // Suppressed exceptions are attached directly unless the known SDK version is below 19.
        boolean result = true;
        Integer version = Build.VERSION.SDK_INT;
        if (version != null && version < 19)
            result = false;

        if (result) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
