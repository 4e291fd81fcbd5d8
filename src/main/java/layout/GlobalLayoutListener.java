package layout;

import android.view.ViewTreeObserver;

import com.pn.circleprofilepicture.CustomBgActivity;

/**
 * Runs once, on the first layout of the view it is registered on. Kind 4: CustomBgActivity's
 * editor view takes the screen's background colour.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object owner;
    public final int kind;

    public GlobalLayoutListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        switch (kind) {
            case 4: {
                CustomBgActivity activity = (CustomBgActivity) owner;
                activity.photoEditorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                activity.photoEditorView.setBackgroundColor(activity.backgroundColor);
                break;
            }
            default:
                break;
        }
    }
}
