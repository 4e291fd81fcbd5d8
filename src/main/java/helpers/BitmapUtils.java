package helpers;

import android.view.View;

import b6.h_2;

/** Alias of the app's view helper b6.h_2.setVisible under the name its callers use. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static void setVisibleIf(View view, boolean show) {
        h_2.setVisible(view, show);
    }
}
