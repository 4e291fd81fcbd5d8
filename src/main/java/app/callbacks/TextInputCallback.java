package app.callbacks;

import app.base.EditorHost;
import app.editor.TextInputListener;
import app.text.TextStyle;
import photo.filter.PhotoEditor;
import photo.filter.SelectionListener;

import com.pn.circleprofilepicture.CustomBgActivity;
import com.pn.circleprofilepicture.KiteActivity;
import com.pn.circleprofilepicture.RD26JanActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 casts target to CustomBgActivity, 1 to KiteActivity and any other kind to
 * RD26JanActivity. Any other type throws on cast.
 */
public final class TextInputCallback implements SelectionListener, TextInputListener {
    public final int kind;
    public final EditorHost target;

    public TextInputCallback(EditorHost target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTextEntered(int color, String inputText) {
        switch (kind) {
            case 0: {
                TextStyle style = new TextStyle();
                style.setColor(color);
                CustomBgActivity customBgActivity = (CustomBgActivity) target;
                PhotoEditor photoEditor = customBgActivity.photoEditor;
                if (photoEditor != null) {
                    photoEditor.addText(inputText, style);
                } else {
                    // Only kind 0 treats a missing editor as an error. The other kinds skip it.
                    Intrinsics.throwUninitializedPropertyAccessException("mPhotoEditor");
                }
                break;
            }
            case 1: {
                TextStyle style = new TextStyle();
                style.setColor(color);
                KiteActivity kiteActivity = (KiteActivity) target;
                int defaultValue = KiteActivity.DEFAULT_INT;
                PhotoEditor photoEditor = kiteActivity.photoEditor;
                if (photoEditor != null) {
                    photoEditor.addText(inputText, style);
                }

                // Padding is applied after each text entry, even when no text was added.
                PhotoEditor paddedEditor = kiteActivity.photoEditor;
                if (paddedEditor != null) {
                    int padding = kiteActivity.textPadding;
                    // Only left and right take textPadding. Top and bottom are set to 0.
                    paddedEditor.setPadding(padding, 0, padding, 0);
                }
                break;
            }
            default: {
                TextStyle style = new TextStyle();
                style.setColor(color);
                RD26JanActivity rdActivity = (RD26JanActivity) target;
                int zero = RD26JanActivity.zero;
                PhotoEditor photoEditor = rdActivity.photoEditor;
                if (photoEditor != null) {
                    photoEditor.addText(inputText, style);
                }

                PhotoEditor paddedEditor = rdActivity.photoEditor;
                if (paddedEditor != null) {
                    int padding = rdActivity.textPadding;
                    paddedEditor.setPadding(padding, 0, padding, 0);
                }
                break;
            }
        }
    }
}
