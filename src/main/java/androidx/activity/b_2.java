package androidx.activity;

import androidx.appcompat.widget.e0_2;

import com.pn.circleprofilepicture.SHSSActivity;
import com.pn.circleprofilepicture.ThankUActivity;

/**
 * The Runnables the theme screens post a moment after onCreate: 14 shows BlurActivity's first
 * style; 15 (SHSSActivity) and 16 (ThankUActivity) end the start-up progress and let language
 * changes reach the editor text from then on.
 */
public final class b_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public b_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                ((e0_2) owner).o(0);
                break;
            case 15: {
                SHSSActivity activity = (SHSSActivity) owner;
                activity.isInitialized = true;
                activity.languageData.setValue(Boolean.FALSE);
                break;
            }
            default: {
                ThankUActivity activity = (ThankUActivity) owner;
                activity.enabled = true;
                activity.readyState.setValue(Boolean.FALSE);
                break;
            }
        }
    }
}
