package l5;

import android.view.View;

import b6.h_2;

/** Alias of the app's view helper b6.h_2.setVisible under the name its callers use. */
public final class f_2 {
    private f_2() {
    }

    public static void M(View view, boolean show) {
        h_2.setVisible(view, show);
    }
}
