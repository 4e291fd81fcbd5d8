/*
 * Holds the dialog's root layout, save button and text field, set once by the constructor.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

/**
 * View binding of R.layout.add_text_dialog (the text entry dialog).
 */
public final class AddTextBinding {
    public final RelativeLayout root;
    public final ImageButton btnSave;
    public final EditText edtText;

    public AddTextBinding(RelativeLayout root, ImageButton btnSave, EditText edtText) {
        this.root = root;
        this.btnSave = btnSave;
        this.edtText = edtText;
    }

    /**
     * Returns the same root passed to the constructor.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
