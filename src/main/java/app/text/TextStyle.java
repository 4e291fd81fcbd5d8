package app.text;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import app.photoeditor.TextAttribute;

/**
 * The look of a text that PhotoEditor adds or edits: only the attributes that were set are
 * applied.
 */
public final class TextStyle {
    public final Map<TextAttribute, Object> attributes = new HashMap<>();

    public void setColor(int color) {
        attributes.put(TextAttribute.COLOR, color);
    }

    public void setGravity(int gravity) {
        attributes.put(TextAttribute.GRAVITY, gravity);
    }

    /** Applies the attributes that were set to textView. */
    public void applyStyle(TextView textView) {
        Object size = attributes.get(TextAttribute.SIZE);
        if (size instanceof Number) {
            textView.setTextSize(((Number) size).floatValue());
        }
        Object font = attributes.get(TextAttribute.FONT_FAMILY);
        if (font instanceof Typeface) {
            textView.setTypeface((Typeface) font);
        }
        Object color = attributes.get(TextAttribute.COLOR);
        if (color instanceof Integer) {
            textView.setTextColor((Integer) color);
        }
        Object gravity = attributes.get(TextAttribute.GRAVITY);
        if (gravity instanceof Integer) {
            textView.setGravity((Integer) gravity);
        }
    }
}
