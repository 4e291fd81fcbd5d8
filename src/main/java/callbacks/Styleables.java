package callbacks;

import com.pn.circleprofilepicture.R;

/** The app's declare-styleable attribute sets under the names their callers use. */
public final class Styleables {
    private Styleables() {
    }

    /** PhotoEditorView's attributes (values/attrs.xml): index 0 is photo_src. */
    public static final int[] PHOTO_EDITOR_VIEW = R.styleable.PhotoEditorView;
}
