package com.pn.circleprofilepicture.photo_editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import callbacks.Styleables;

import app.review.MultiPurposeHandler;

import photo.filter.BitmapReadyListener;
import photofilter.CustomFilter;
import photofilter.FilterSurfaceView;
import photofilter.FilterType;
import photofilter.SourceImageView;

import listeners.SourceImageListener;

/**
 * Stacks a filter surface over the source image. The surface stays hidden until an effect is set,
 * and then covers the same area.
 */
public class PhotoEditorView extends RelativeLayout {

    public SourceImageView imageView;
    public FilterSurfaceView filterView;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // source image view
        imageView = new SourceImageView(getContext());
        // Id 1 is the anchor that the filter view aligns to. Changing it means changing the ALIGN
        // rules below as well.
        imageView.setId(1);
        imageView.setAdjustViewBounds(true);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT, TRUE);

        // check if the source image has already been set through xml
        if (attrs != null) {

            // get the xml attribute value
            TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.PHOTO_EDITOR_VIEW);
            Drawable drawable = a.getDrawable(0);
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            }
            a.recycle();
        }

        // filtered image view
        filterView = new FilterSurfaceView(getContext());
        filterView.setId(3);
        filterView.setVisibility(View.GONE);
        LayoutParams filterViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        filterViewLayoutParams.addRule(CENTER_IN_PARENT, TRUE);
        // The top and bottom follow the source image, so the surface takes the image's displayed
        // height rather than its own.
        filterViewLayoutParams.addRule(ALIGN_TOP, 1);
        filterViewLayoutParams.addRule(ALIGN_BOTTOM, 1);

        // callback of the source image view
        imageView.imageChangeListener = new SourceImageListener(this);

        // add the source and filtered images in the same place to overlap them
        addView(imageView, lp);
        // Added last so it is drawn above the source image.
        addView(filterView, filterViewLayoutParams);
    }

    /**
     * Passes the current bitmap to the listener, taken from the filter view if a filter is shown
     */
    public final void applyFilter(final BitmapReadyListener listener) {

        // a filter is shown
        if (filterView.getVisibility() == View.VISIBLE) {

            // task to run with the rendered bitmap
            filterView.pendingTask = new MultiPurposeHandler(14, this, listener);

            // ask the filter view to run the task on its next render
            filterView.isTaskPending = true;
            // Here the listener is only handed to the pending task and is not called directly.
            filterView.requestRender();

        } else {

            // return source bitmap if there is no filters added
            listener.onBitmapReady(imageView.getBitmap());
        }
    }

    public ImageView getSource() {
        return imageView;
    }

    /**
     * Set custom effect from user side
     *
     * @param configuration custom effect
     */
    public void setFilterEffect(CustomFilter configuration) {
        // Each call takes the image view's current bitmap as the filter source.
        filterView.setVisibility(View.VISIBLE);
        filterView.setSourceBitmap(imageView.getBitmap());
        filterView.setFilterEffect(configuration);
    }

    /**
     * Set Predefined effects
     *
     * @param filterSubType effect subtype
     */
    public void setFilterEffect(FilterType filterSubType) {
        filterView.setVisibility(View.VISIBLE);
        filterView.setSourceBitmap(imageView.getBitmap());
        filterView.setFilterEffect(filterSubType);
    }
}
