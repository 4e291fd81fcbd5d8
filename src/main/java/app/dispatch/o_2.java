package app.dispatch;

import android.os.Bundle;

import app.editor.OverlayFragment;
import app.editor.SubmenuFragment;

/**
 * Factories of the editor's submenu and overlay tool fragments with their arguments.
 */
public final class o_2 {
    private o_2() {
    }

    /** The overlay tool for the effect pack key, titled title; porterDuff is false only for Scribbles. */
    public static OverlayFragment n(String key, String title, boolean porterDuff) {
        OverlayFragment fragment = new OverlayFragment();
        Bundle args = new Bundle();
        args.putString("effect", key);
        args.putString("screenName", title);
        args.putBoolean("requiredPortDuff", porterDuff);
        fragment.setArguments(args);
        return fragment;
    }

    /** The submenu whose title (the text of R.string.tools/overlay/border/effects) picks its buttons. */
    public static SubmenuFragment o(String title) {
        SubmenuFragment fragment = new SubmenuFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }
}
