/*
 * Opens the activity's color picker dialog, tagged "color", when the popup menu item with id
 * R.id.solid is chosen, and returns false for every other item. Returning false for another item
 * lets the popup pass that click on to other handlers.
 */
package app.callbacks;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.editor.ColorPickerDialog;

import com.pn.circleprofilepicture.CustomBgActivity;
import com.pn.circleprofilepicture.R;

import b6.h_2;

public final class CustomBgMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final CustomBgActivity activity;

    public CustomBgMenuListener(CustomBgActivity customBgActivity) {
        this.activity = customBgActivity;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = CustomBgActivity.DEFAULT_VALUE;
        CustomBgActivity customBgActivity = this.activity;
        h_2.n(customBgActivity, "this$0");
        if (menuItem.getItemId() != R.id.solid) {
            return false;
        }
        // The picker comes from the activity's field, so it must be assigned before the menu is
        // used. A null field skips the return and reaches the throw below.
        ColorPickerDialog nVar = customBgActivity.colorPicker;
        if (nVar != null) {
            nVar.show(customBgActivity.getSupportFragmentManager(), "color");
            return false;
        }
        h_2.c0("colorDialog");
        throw null;
    }
    
}
