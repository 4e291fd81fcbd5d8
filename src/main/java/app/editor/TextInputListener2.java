/*
 * Receives text entered for a TextEffectFragment and passes it to the fragment's PhotoEditor: mode
 * 0 adds a new text item, and any other mode only updates the existing text.
 */
package app.editor;

import photo.filter.PhotoEditor;
import app.text.TextStyle;

public final class TextInputListener2 implements TextInputListener {
    public final int mode;
    public final TextEffectFragment owner;

    public TextInputListener2(TextEffectFragment textEffectFragment, int i) {
        this.mode = i;
        this.owner = textEffectFragment;
    }

    @Override
    public final void onTextEntered(int i, String str) {
        int i2 = this.mode;
        TextEffectFragment textEffectFragment = this.owner;
        switch (i2) {
            case 0:
                b6.h_2.n(str, "inputText");
                // Mode 0 builds a fresh style from the entered colour i; the later updateText call
                // still uses the fragment's textColor, not i.
                TextStyle textStyle = new TextStyle();
                textStyle.setColor(i);
                textStyle.setGravity(17);
                // inputText is stored before addText, so the updateText call below reads the same
                // string.
                textEffectFragment.inputText = str;
                PhotoEditor photoEditor = textEffectFragment.photoEditor;
                // A null photoEditor ends the call in an exception.
                if (photoEditor == null) {
                    b6.h_2.c0("mPhotoEditor");
                    throw null;
                }
                photoEditor.addText(str, textStyle);
                PhotoEditor photoEditor2 = textEffectFragment.photoEditor;
                if (photoEditor2 != null) {
                    photoEditor2.updateText(textEffectFragment.inputText, textEffectFragment.textColor);
                    return;
                } else {
                    b6.h_2.c0("mPhotoEditor");
                    throw null;
                }
            default:
                b6.h_2.n(str, "inputText");
                // The entered colour i is ignored here; only the text and textColor are used.
                textEffectFragment.inputText = str;
                PhotoEditor photoEditor3 = textEffectFragment.photoEditor;
                if (photoEditor3 != null) {
                    photoEditor3.updateText(str, textEffectFragment.textColor);
                    return;
                } else {
                    b6.h_2.c0("mPhotoEditor");
                    throw null;
                }
        }
    }
}
