/*
 * Implements TextInputListener for an AddTextFragment: each entered text is first stored in
 * fragment.text, then handed to the fragment's photoEditor. When photoEditor is null, b6.h_2.c0 is
 * called with "mPhotoEditor" and, if it returns, throw null raises a NullPointerException.
 */
package app.editor;

import java.util.HashMap;

import app.photoeditor.TextAttribute;
import app.text.TextStyle;
import photo.filter.PhotoEditor;

/**
 * Type 0 adds new text through photoEditor.addText. Any other type passes the text and the
 * fragment's four style flags to photoEditor.setTextStyle.
 */
public final class TextInputCallback implements TextInputListener {
    public final  /* synthetic */ int type;
    public final  /* synthetic */ AddTextFragment fragment;

    public TextInputCallback(AddTextFragment addTextFragment, int type) {
        this.type = type;
        this.fragment = addTextFragment;
    }

    @Override
    public final void onTextEntered(int color, String text) {
        switch (this.type) {
            case 0:
                b6.h_2.n(text, "inputText");
                TextStyle textStyle = new TextStyle();
                textStyle.setColor(color);
                // 17 is Gravity.CENTER, the union of CENTER_HORIZONTAL (1) and CENTER_VERTICAL
                // (16).
                textStyle.setGravity(17);
                // The text is saved before the null check, so fragment.text holds it even when the
                // call then throws.
                this.fragment.text = text;
                PhotoEditor photoEditor = this.fragment.photoEditor;
                if (photoEditor != null) {
                    photoEditor.addText(text, textStyle);
                    return;
                } else {
                    b6.h_2.c0("mPhotoEditor");
                    throw null;
                }
            default:
                b6.h_2.n(text, "inputText");
                new HashMap().put(TextAttribute.COLOR, Integer.valueOf(color));
                this.fragment.text = text;
                PhotoEditor photoEditor2 = this.fragment.photoEditor;
                if (photoEditor2 != null) {
                    // The style comes from the fragment's four flags as they stand at the moment
                    // of this call.
                    photoEditor2.setTextStyle(text, this.fragment.isBold, this.fragment.isItalic, this.fragment.isUnderline, this.fragment.isStrike);
                    return;
                } else {
                    b6.h_2.c0("mPhotoEditor");
                    throw null;
                }
        }
    }
}
