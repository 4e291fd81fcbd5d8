package app.editor;

import java.util.HashMap;

/**
 * Type 0 adds new text through photoEditor.d. Any other type passes the text and the fragment's
 * four style flags to photoEditor.o.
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
                k6.b_2 textStyle = new k6.b_2();
                textStyle.g(color);
                textStyle.f(17);
                // The text is stored on the fragment before the editor call, even if that call
                // then fails.
                this.fragment.text = text;
                m8.p_2 photoEditor = this.fragment.photoEditor;
                if (photoEditor != null) {
                    photoEditor.d(text, textStyle);
                    return;
                } else {
                    // photoEditor must be set before input arrives. Otherwise this branch always
                    // ends in an exception.
                    b6.h_2.c0("mPhotoEditor");
                    throw null;
                }
            default:
                b6.h_2.n(text, "inputText");
                new HashMap().put(m8.t_2.COLOR, Integer.valueOf(color));
                this.fragment.text = text;
                m8.p_2 photoEditor2 = this.fragment.photoEditor;
                if (photoEditor2 != null) {
                    photoEditor2.o(text, this.fragment.isBold, this.fragment.isItalic, this.fragment.isUnderline, this.fragment.isStrike);
                    return;
                } else {
                    b6.h_2.c0("mPhotoEditor");
                    throw null;
                }
        }
    }
}
