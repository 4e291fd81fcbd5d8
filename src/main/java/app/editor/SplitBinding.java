package app.editor;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding of R.layout.frag_split (SplitColorsFragment). */
public final class SplitBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageButton btnCancel;
    public final ImageButton btnColor;
    public final ImageButton btnSave;
    public final ImageView imgPreview;
    public final SeekBar sbAlpha;
    public final SeekBar sbRotate;
    public final TextView txtAlphaVal;
    public final TextView txtRotateVal;
    public final TextView txtTitle;

    private SplitBinding(RelativeLayout root, ImageButton btnCancel, ImageButton btnColor, ImageButton btnSave,
            ImageView imgPreview, SeekBar sbAlpha, SeekBar sbRotate, TextView txtAlphaVal, TextView txtRotateVal,
            TextView txtTitle) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnColor = btnColor;
        this.btnSave = btnSave;
        this.imgPreview = imgPreview;
        this.sbAlpha = sbAlpha;
        this.sbRotate = sbRotate;
        this.txtAlphaVal = txtAlphaVal;
        this.txtRotateVal = txtRotateVal;
        this.txtTitle = txtTitle;
    }

    /** Binds the inflated frag_split; throws naming the first required view that is missing. */
    public static SplitBinding bind(View view) {
        int[] ids = {com.pn.circleprofilepicture.R.id.btnCancel, com.pn.circleprofilepicture.R.id.btnColor,
                com.pn.circleprofilepicture.R.id.btnSave, com.pn.circleprofilepicture.R.id.imgPreview,
                com.pn.circleprofilepicture.R.id.sbAlpha, com.pn.circleprofilepicture.R.id.sbRotate,
                com.pn.circleprofilepicture.R.id.txtAlphaVal, com.pn.circleprofilepicture.R.id.txtRotateVal,
                com.pn.circleprofilepicture.R.id.txtTitle};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new SplitBinding((RelativeLayout) view, (ImageButton) views[0], (ImageButton) views[1],
                (ImageButton) views[2], (ImageView) views[3], (SeekBar) views[4], (SeekBar) views[5],
                (TextView) views[6], (TextView) views[7], (TextView) views[8]);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
