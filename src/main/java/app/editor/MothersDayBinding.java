/*
 * Holds the message sheet's views as final fields set once by the constructor, with getRoot
 * returning the root LinearLayout as ViewBinding requires.
 */
package app.editor;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of R.layout.bottomsheet_mothersday_message (MothersDayMessageFragment). */
public final class MothersDayBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton btnCloseList;
    public final Button btnUse;
    public final EditText messageInput;
    public final RecyclerView recyclerView;

    /**
     * Arguments are stored as given, unchecked. btnCloseList is an ImageButton and btnUse a plain
     * Button, so their types keep them from being swapped.
     */
    public MothersDayBinding(LinearLayout root, ImageButton btnCloseList, Button btnUse, EditText messageInput, RecyclerView recyclerView) {
        this.root = root;
        this.btnCloseList = btnCloseList;
        this.btnUse = btnUse;
        this.messageInput = messageInput;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
