/*
 * Handles the editor action of a hex colour field. On action 6, the value of
 * EditorInfo.IME_ACTION_DONE, it takes the text of binding.bottom through s9.e_2.j0 and accepts
 * exactly six characters, parsed with a leading '#'. A parsed colour goes, in order, into hsl, the
 * picker group, the swatch in binding.end and, when set, fragment.colorListener. Empty,
 * wrong-length or unparsable input instead passes invalid_hex_color_code to b6.h_2.S.
 */
package app.editor;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pn.circleprofilepicture.R;

import app.color.ColorConverter2;
import app.model.BindingHolder;
import colormodel.ColorValue;
import kotlin.jvm.functions.Function1;
import picker.PickerGroup;

public final class HexColorEditorListener implements TextView.OnEditorActionListener {
    public final /* synthetic */ BindingHolder binding;
    public final /* synthetic */ ColorValue hsl;
    public final /* synthetic */ PickerGroup group;
    public final /* synthetic */ ColorPickerDialog fragment;

    public HexColorEditorListener(BindingHolder binding, ColorValue hsl, PickerGroup group, ColorPickerDialog fragment) {
        this.binding = binding;
        this.hsl = hsl;
        this.group = group;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int defaultValue = ColorPickerDialog.DEFAULT_VALUE;
        BindingHolder binding = this.binding;
        b6.h_2.n(binding, "$this_with");
        ColorValue hsl = this.hsl;
        b6.h_2.n(hsl, "$hsl");
        PickerGroup group = this.group;
        b6.h_2.n(group, "$group");
        ColorPickerDialog fragment = this.fragment;
        b6.h_2.n(fragment, "this$0");
        // Stays false unless a colour was applied, so other actions and rejected input report the
        // event as unhandled.
        boolean handled = false;
        if (actionId == 6) {
            String hex = s9.e_2.j0(((EditText) binding.bottom).getText().toString()).toString();
            boolean notEmpty = hex.length() > 0;



            if (!notEmpty) {
                b6.h_2.S(fragment.requireActivity(), R.string.invalid_hex_color_code);
            } else if (hex.length() == 6) {
                try {
                    // Non-hex characters, as in 'gg0000', make parseColor throw
                    // IllegalArgumentException, which is caught below.
                    int parseColor = Color.parseColor("#" + hex);
                    ColorConverter2.setFromColorInt(hsl, parseColor);
                    group.setColor(hsl);
                    ((ImageView) binding.end).setImageDrawable(new ColorDrawable(parseColor));
                    Function1 colorListener = fragment.colorListener;
                    if (colorListener != null) {
                        colorListener.invoke(Integer.valueOf(parseColor));
                    }
                    handled = true;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    b6.h_2.S(fragment.requireActivity(), R.string.invalid_hex_color_code);
                }
            } else {
                b6.h_2.S(fragment.requireActivity(), R.string.invalid_hex_color_code);
            }
        }
        return handled;
    }
}
