/*
 * Toggles a rounded border and an icon on a frame each time apply() runs. The on/off state is kept
 * as a Boolean in the frame's tag.
 */
package photo.filter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pn.circleprofilepicture.R;

public final class BorderToggler implements EditorAction {

    public final int mode;
    public final FrameLayout frame;
    public final PhotoEditor editor;
    public final ImageView icon;

    public BorderToggler(PhotoEditor editor, FrameLayout frame, ImageView icon,int mode) {
        this.mode=mode;
        this.editor = editor;
        this.frame = frame;
        this.icon = icon;
    }



    @Override
    public final void apply() {
        boolean visible;
        // Mode 0 toggles only while the editor allows selection, and every other mode toggles
        // unconditionally.
        switch (mode) {
            case 0:
                if (editor.selectable) {

                    // A null tag counts as off. So the first call sets the rounded border, shows
                    // the icon and stores true, and the next call clears the background (resource
                    // 0), hides the icon and stores false.
                    visible = frame.getTag() != null && (boolean) frame.getTag();
                    frame.setBackgroundResource(visible ? 0 : R.drawable.rounded_border_tv);
                    icon.setVisibility(visible ? View.GONE : View.VISIBLE);
                    frame.setTag(!visible);
                }
                break;
            default:

                visible = frame.getTag() != null && (boolean) frame.getTag();
                frame.setBackgroundResource(visible ? 0 : R.drawable.rounded_border_tv);
                icon.setVisibility(visible ? View.GONE : View.VISIBLE);
                frame.setTag(!visible);

                break;
        }
    }

    @Override
    public final void reset() {

    }
}
