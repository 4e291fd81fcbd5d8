/*
 * Handles clicks on the background screen, with one listener class serving four buttons chosen by
 * the action code given at construction. Action 0 starts the image picker, 1 goes back, 2
 * randomizes the gradient and wall type and redraws, and any other code saves the wallpaper when
 * an image has been picked. Each branch reads and writes fields of the activity it was built with,
 * so those fields must be set up before a click arrives.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.pn.circleprofilepicture.BasicBackgroundActivity;
import com.pn.circleprofilepicture.ImagePickerActivity;
import com.pn.circleprofilepicture.R;

import java.util.ArrayList;
import java.util.Random;

    public final class BasicBackgroundClickListener implements View.OnClickListener {
        public final int action;
        public final BasicBackgroundActivity activity;
        public BasicBackgroundClickListener(BasicBackgroundActivity activity, int action) {
            this.action = action;
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            int defaultMode;
            // Values outside 0 to 2 fall to the default branch, so a negative or larger action
            // code saves the wallpaper.
            switch(this.action) {
                case 0: {
                    BasicBackgroundActivity activity = this.activity;
                    defaultMode = BasicBackgroundActivity.DEFAULT_MODE;
                    b6.h_2.checkNotNullParameter(activity, "this$0");
                    b6.h_2.checkNotNullParameter(view, "view");
                    Intent intent = new Intent(view.getContext(), ImagePickerActivity.class);
                    // The picker starts through the activity's registered launcher, so its result
                    // comes back through that launcher's callback, not through this listener.
                    activity.imagePickerLauncher.launch(intent);
                    break;
                }
                case 1: {
                    BasicBackgroundActivity activity = this.activity;
                    defaultMode = BasicBackgroundActivity.DEFAULT_MODE;
                    b6.h_2.checkNotNullParameter(activity, "this$0");
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    break;
                }
                case 2: {
                    BasicBackgroundActivity activity = this.activity;
                    defaultMode = BasicBackgroundActivity.DEFAULT_MODE;
                    b6.h_2.checkNotNullParameter(activity, "this$0");
                    // Three random components are drawn from the activity's shared Random, and the
                    // new array replaces the gradient colors before a wall type is chosen.
                    int[] colors = new int[3];
                    Random random = activity.random;
                    colors[0] = b6.h_2.randomColorComponent(random);
                    colors[1] = b6.h_2.randomColorComponent(random);
                    colors[2] = b6.h_2.randomColorComponent(random);
                    activity.gradientColors = colors;
                    ArrayList wallTypeNames = activity.wallTypeNames;
                    // nextInt needs a positive bound, so wallTypeNames must hold at least one
                    // name; an empty list throws IllegalArgumentException here.
                    String wallType = (String) wallTypeNames.get(random.nextInt(wallTypeNames.size()));
                    // Spaces become underscores, for example "brick wall" becomes "brick_wall",
                    // and drawBackground reads the stored value.
                    activity.selectedWallType = wallType.replace(" ", "_");
                    activity.drawBackground();
                    break;
                }
                default: {
                    BasicBackgroundActivity activity = this.activity;
                    defaultMode = BasicBackgroundActivity.DEFAULT_MODE;
                    b6.h_2.checkNotNullParameter(activity, "this$0");
                    // Saving needs a picked image; without one, a message is shown and nothing is
                    // saved.
                    if (activity.backgroundBitmap == null) {
                        String message = activity.getString(R.string.please_add_image);
                        b6.h_2.showErrorToast(activity, message);
                    } else {
                        activity.saveWallpaper();
                    }
                }
            }

        }


    }
