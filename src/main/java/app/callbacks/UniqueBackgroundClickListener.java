/*
 * Click listener for a UniqueBackgroundActivity whose type picks the action: 0 goes back, 1 opens
 * ImagePickerActivity, 2 randomizes the settings and redraws, and any other type saves the image.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import b6.h_2;
import com.pn.circleprofilepicture.ImagePickerActivity;
import com.pn.circleprofilepicture.UniqueBackgroundActivity;

public final class UniqueBackgroundClickListener implements View.OnClickListener {
    public final int type;
    public final UniqueBackgroundActivity activity;

    public UniqueBackgroundClickListener(UniqueBackgroundActivity uniqueBackgroundActivity, int i) {
        this.type = i;
        this.activity = uniqueBackgroundActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i = UniqueBackgroundActivity.DEFAULT_STYLE;
                UniqueBackgroundActivity backgroundActivity = this.activity;
                h_2.n(backgroundActivity, "this$0");
                // Goes through the back dispatcher rather than calling finish, so any registered
                // back callbacks get the press.
                backgroundActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                int i2 = UniqueBackgroundActivity.DEFAULT_STYLE;
                UniqueBackgroundActivity backgroundActivity2 = this.activity;
                h_2.n(backgroundActivity2, "this$0");
                h_2.n(view, "view");
                // The pick result goes to whatever callback imagePickerLauncher was registered
                // with.
                backgroundActivity2.imagePickerLauncher.launch(new Intent(view.getContext(), ImagePickerActivity.class));
                return;
            case 2:
                int i3 = UniqueBackgroundActivity.DEFAULT_STYLE;
                UniqueBackgroundActivity backgroundActivity3 = this.activity;
                h_2.n(backgroundActivity3, "this$0");
                // randomizeSettings runs before drawBackground, so the draw follows the randomized
                // state.
                backgroundActivity3.randomizeSettings();
                backgroundActivity3.drawBackground();
                return;
            default:
                int i4 = UniqueBackgroundActivity.DEFAULT_STYLE;
                UniqueBackgroundActivity backgroundActivity4 = this.activity;
                h_2.n(backgroundActivity4, "this$0");
                backgroundActivity4.saveImage();
                return;
        }
    }
}
