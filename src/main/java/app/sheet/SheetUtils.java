package app.sheet;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Opens a shown bottom-sheet dialog fully: the sheet is expanded to the screen height, so a list
 * with a search field is usable at once.
 */
public final class SheetUtils {
    private SheetUtils() {
    }

    public static void prepare(BottomSheetDialog dialog, Context context) {
        FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet == null) {
            return;
        }
        int height = context.getResources().getDisplayMetrics().heightPixels;
        sheet.getLayoutParams().height = height;
        sheet.setLayoutParams(sheet.getLayoutParams());
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) sheet);
        behavior.setPeekHeight(height);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
