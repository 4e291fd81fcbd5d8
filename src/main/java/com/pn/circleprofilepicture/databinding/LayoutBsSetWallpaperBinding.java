/*
 * Holds the views of the wallpaper sheet: the home, lock and both buttons, its label and a native
 * ad slot, under a ConstraintLayout root. The public constructor keeps each view as given without
 * checking it, and getRoot returns the root typed as ConstraintLayout.
 */
package com.pn.circleprofilepicture.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout/layout_bs_set_wallpaper: the wallpaper target sheet. */
public final class LayoutBsSetWallpaperBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnBoth;
    public final Button btnHome;
    public final Button btnLock;
    public final TextView lbl;
    public final FrameLayout nativeAdContainer;

    public LayoutBsSetWallpaperBinding(ConstraintLayout root, Button btnBoth, Button btnHome, Button btnLock,
                                       TextView lbl, FrameLayout nativeAdContainer) {
        this.root = root;
        this.btnBoth = btnBoth;
        this.btnHome = btnHome;
        this.btnLock = btnLock;
        this.lbl = lbl;
        this.nativeAdContainer = nativeAdContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
