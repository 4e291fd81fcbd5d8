package androidx.fragment.app;

/** FragmentManager's static logging check under the R8 name the decompiled callers use. */
public final class m0_2 {
    private m0_2() {
    }

    public static boolean G(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }
}
