// Stand-in for androidx.renderscript's RenderScript, which no registry serves: the context the
// scripts and allocations belong to. The stand-in computes on the CPU in plain Java.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {
    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    // Nothing native is held here, so there is nothing to release.
    public void destroy() {
    }
}
