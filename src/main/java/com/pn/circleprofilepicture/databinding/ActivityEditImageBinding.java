/*
 * Holds the edit-image screen's four views in public final fields, set once by the constructor and
 * never reassigned.
 */
package com.pn.circleprofilepicture.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import hud.ProgressOverlay;

/** Binding of layout/activity_edit_image: the tool area, the banner slot and the busy hud. */
public class ActivityEditImageBinding implements ViewBinding {
    public final RelativeLayout root;
    public final FrameLayout flAdContainer;
    public final ProgressOverlay hudInProgress;
    public final RelativeLayout mainView;

    /**
     * Stores the arguments as given, without null checks.
     */
    public ActivityEditImageBinding(RelativeLayout root, FrameLayout flAdContainer, ProgressOverlay hudInProgress, RelativeLayout mainView) {
        this.root = root;
        this.flAdContainer = flAdContainer;
        this.hudInProgress = hudInProgress;
        this.mainView = mainView;
    }

    /**
     * Narrows the return to RelativeLayout, handing back root without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
