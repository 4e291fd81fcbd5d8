package app.editor;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of the one-slider sheets: R.layout.bs_sb (a SeekBar) and R.layout.bs_sb2 (a
 * StartPointSeekBar), each with the value label txtVal.
 */
public final class SeekSheetBinding {
    public final RelativeLayout root;
    /** The slider R.id.sb: a SeekBar in bs_sb, a StartPointSeekBar in bs_sb2. */
    public final View seekBar;
    public final TextView valueText;

    public SeekSheetBinding(RelativeLayout root, View seekBar, TextView valueText) {
        this.root = root;
        this.seekBar = seekBar;
        this.valueText = valueText;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
