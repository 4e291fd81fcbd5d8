/*
 * Acts as NewYearActivity's one-value callback, switched on kind. Kind 0 takes a Boolean busy
 * flag: it blocks or restores window touches and shows or hides the progress view together. Any
 * other kind takes the picked emoji String, adds it through the photo saver and closes the picker.
 */
package app.callbacks;

import android.view.WindowManager;

import com.pn.circleprofilepicture.NewYearActivity;

import b6.h_2;
import hud.ProgressOverlay;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * NewYearActivity's callbacks: kind 0 is the busy-state observer (progress view and touch block),
 * any other kind the emoji picker's choice.
 */
public final class NewYearCallbacks implements Function1<Object, Unit> {
    public final NewYearActivity activity;
    public final int kind;

    public NewYearCallbacks(NewYearActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 0) {
            // The value must be a non-null Boolean here, since unboxing null throws
            // NullPointerException.
            boolean busy = (Boolean) value;
            if (busy) {
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            h_2.setVisible(((ProgressOverlay) activity.binding.hudBinding).hudInProgress, busy);
        } else {
            if (activity.photoSaver != null) {
                activity.photoSaver.addEmoji((String) value);
            }
            // The picker closes even when no saver is set, so a pick never leaves it open.
            if (activity.emojiPicker != null) {
                activity.emojiPicker.dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}
