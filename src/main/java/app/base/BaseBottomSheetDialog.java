package app.base;

/** A bottom sheet (b6.i_2) whose subclasses pick their dialog theme with setTheme in onCreate. */
public class BaseBottomSheetDialog extends b6.i_2 {

    /** setStyle(STYLE_NORMAL, theme); call it in onCreate, before the dialog is built. */
    public final void setTheme(int theme) {
        m0(theme);
    }
}
