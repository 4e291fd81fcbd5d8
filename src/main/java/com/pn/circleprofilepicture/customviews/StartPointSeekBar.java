/*
 * Values map linearly to pixels between insets of padding plus one thumb radius, so the thumb
 * circle stays inside the view. A touch is turned back into a value by xToValue and clamped by
 * setProgress. The value is then reported: onProgressChanged on down and move, onStopTrackingTouch
 * on up and cancel. When a track flag picks a gradient, the track shows those colours and the
 * white range fill is skipped.
 */
package com.pn.circleprofilepicture.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.filter.OnSeekChangeListener;

/**
 * A horizontal seek bar over the range minValue..maxValue whose filled part starts at 0 (the
 * start point) and runs to the current value, so negative and positive values grow from the
 * middle. The track flags colour the track for the tool it adjusts.
 */
public class StartPointSeekBar extends View {
    /**
     * Callers may change the bounds; setProgress clamps to the bounds set at that moment, and a
     * progress already stored is not re-clamped when they change.
     */
    public double minValue = -100.0d;
    public double maxValue = 100.0d;
    /**
     * onDraw checks the flags in the order hue, brightness, saturation, temperature, tint, so the
     * first one set wins; with none set the track is plain gray.
     */
    public boolean brightnessTrack;
    public boolean saturationTrack;
    public boolean temperatureTrack;
    public boolean hueTrack;
    public boolean tintTrack;

    private double progress;
    private OnSeekChangeListener listener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, read once; it sizes the track, the thumb and the measured height.
     */
    private final float density;

    public StartPointSeekBar(Context context) {
        this(context, null);
    }

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.GRAY);
        rangePaint.setColor(Color.WHITE);
        thumbPaint.setColor(Color.WHITE);
        setFocusable(true);
    }

    public void setOnSeekBarChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public double getProgress() {
        return progress;
    }

    /** Sets the value, kept inside minValue..maxValue; listeners are not told. */
    public void setProgress(double value) {
        // With the default range, 150 becomes 100 and -250 becomes -100.
        progress = Math.max(minValue, Math.min(maxValue, value));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 32 dp of height unless the parent's spec fixes or caps it; the width follows
        // the spec.
        int height = resolveSize((int) (32 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float thumbRadius() {
        return 8 * density;
    }

    private float valueToX(double value) {
        float left = getPaddingLeft() + thumbRadius();
        float right = getWidth() - getPaddingRight() - thumbRadius();
        double span = maxValue - minValue;
        // A zero span would divide by zero, so every value is placed at the middle. With the
        // default range and 200 px between the insets, 0 gives fraction 0.5, which is 100 px past
        // the left inset.
        double fraction = span == 0 ? 0.5 : (value - minValue) / span;
        return (float) (left + (right - left) * fraction);
    }

    private double xToValue(float x) {
        float left = getPaddingLeft() + thumbRadius();
        float right = getWidth() - getPaddingRight() - thumbRadius();
        // When the insets leave no room, every touch maps to the middle value. Otherwise an x
        // outside the track is clamped to 0..1, so dragging past an end gives exactly minValue or
        // maxValue.
        double fraction = right <= left ? 0.5 : (x - left) / (right - left);
        fraction = Math.max(0, Math.min(1, fraction));
        return minValue + (maxValue - minValue) * fraction;
    }

    private int[] trackColors() {
        if (hueTrack) {
            // Red at both ends makes the hue sweep close on itself.
            return new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
        } else if (brightnessTrack) {
            return new int[]{Color.BLACK, Color.WHITE};
        } else if (saturationTrack) {
            return new int[]{Color.GRAY, Color.RED};
        } else if (temperatureTrack) {
            return new int[]{Color.rgb(64, 128, 255), Color.rgb(255, 160, 64)};
        } else if (tintTrack) {
            return new int[]{Color.GREEN, Color.MAGENTA};
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        // The track is 4 dp tall, 2 dp either side of the centre line.
        float half = 2 * density;
        float left = valueToX(minValue);
        float right = valueToX(maxValue);
        int[] colors = trackColors();
        trackPaint.setShader(colors == null ? null
                : new LinearGradient(left, 0, right, 0, colors, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, cy - half, right, cy + half, trackPaint);
        // The fill starts at 0, or at the nearer bound when 0 lies outside the range; for a range
        // of 20..80 it starts at 20.
        double start = Math.max(minValue, Math.min(maxValue, 0.0d));
        float startX = valueToX(start);
        float valueX = valueToX(progress);
        if (colors == null) {
            // min and max order the two ends, so a negative value fills leftward from the start
            // point.
            canvas.drawRect(Math.min(startX, valueX), cy - half, Math.max(startX, valueX), cy + half, rangePaint);
        }
        canvas.drawCircle(valueX, cy, thumbRadius(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag once it has started on
                    // this bar.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                setProgress(xToValue(event.getX()));
                if (listener != null) {
                    listener.onProgressChanged(this, progress);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The lift position also sets the value, so the final report matches where the
                // finger left.
                setProgress(xToValue(event.getX()));
                if (listener != null) {
                    listener.onStopTrackingTouch(this, progress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
