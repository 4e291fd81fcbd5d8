/*
 * Holds the views of the share screen as final fields, so callers reach the preview images, the
 * four buttons, the bottom control row and the two ad slots without looking them up. getRoot hands
 * back the top RelativeLayout.
 */
package com.pn.circleprofilepicture.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout/activity_share: the preview, the share/set-as/wallpaper/background buttons and the ads. */
public final class ActivityShareBinding implements ViewBinding {
    public final RelativeLayout root;
    public final Button btnBackground;
    public final Button btnSetAs;
    public final Button btnSetWallpaper;
    public final Button btnShare;
    public final FrameLayout flAdContainer;
    public final ImageView imgBackground;
    public final ImageView imgPicView;
    public final LinearLayout llBottomControls;
    public final FrameLayout nativeAdContainer;

    /**
     * The constructor stores each view exactly as given and checks none of them for null, so
     * whoever builds the binding must pass views already found in the inflated layout.
     */
    public ActivityShareBinding(RelativeLayout root, Button btnBackground, Button btnSetAs, Button btnSetWallpaper,
                                Button btnShare, FrameLayout flAdContainer, ImageView imgBackground, ImageView imgPicView,
                                LinearLayout llBottomControls, FrameLayout nativeAdContainer) {
        this.root = root;
        this.btnBackground = btnBackground;
        this.btnSetAs = btnSetAs;
        this.btnSetWallpaper = btnSetWallpaper;
        this.btnShare = btnShare;
        this.flAdContainer = flAdContainer;
        this.imgBackground = imgBackground;
        this.imgPicView = imgPicView;
        this.llBottomControls = llBottomControls;
        this.nativeAdContainer = nativeAdContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
