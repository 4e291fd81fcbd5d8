/*
 * Bundles the border sheet's five views as final fields, each set once by the constructor, and
 * getRoot hands back the root layout. Unlike ColorizeBinding, it does not implement ViewBinding.
 */
package app.editor;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.pn.circleprofilepicture.customviews.MyColorPicker;

/**
 * View binding of R.layout.bottomsheet_border_list (the text border sheet).
 */
public final class BorderListBinding {
    public final LinearLayout root;
    public final MyColorPicker borderColorPicker;
    public final Button btnCloseBorderList;
    public final RecyclerView recyclerViewBorder;
    public final SeekBar sbBorderWidth;

    public BorderListBinding(LinearLayout root, MyColorPicker borderColorPicker, Button btnCloseBorderList,
            RecyclerView recyclerViewBorder, SeekBar sbBorderWidth) {
        this.root = root;
        this.borderColorPicker = borderColorPicker;
        this.btnCloseBorderList = btnCloseBorderList;
        this.recyclerViewBorder = recyclerViewBorder;
        this.sbBorderWidth = sbBorderWidth;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
