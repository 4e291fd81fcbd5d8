package app.filter;

import com.pn.circleprofilepicture.customviews.StartPointSeekBar;

/**
 * Listener of a {@link StartPointSeekBar}: the value while dragging, and the value on release.
 */
public interface OnSeekChangeListener {
    void onProgressChanged(StartPointSeekBar bar, double value);

    void onStopTrackingTouch(StartPointSeekBar bar, double value);
}
