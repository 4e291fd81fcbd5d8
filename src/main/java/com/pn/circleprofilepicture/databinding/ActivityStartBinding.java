/*
 * Wraps an inflated activity_start view in a StartBinding; inflate builds the view and bind passes
 * it to the superclass constructor.
 */
package com.pn.circleprofilepicture.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.pn.circleprofilepicture.R;

import app.ui.binding.StartBinding;

/** Binding of layout/activity_start (its views are declared in StartBinding). */
public final class ActivityStartBinding extends StartBinding {

    private ActivityStartBinding(View root) {
        super(root);
    }

    public static ActivityStartBinding bind(View root) {
        return new ActivityStartBinding(root);
    }

    public static ActivityStartBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the view unattached, so the caller must
        // attach it itself.
        return bind(inflater.inflate(R.layout.activity_start, null, false));
    }
}
