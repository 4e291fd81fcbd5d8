/*
 * On click, takes one value from b6.h_2.M(random) and applies it in order: to the hex text through
 * fragment.updateHexText, the hsl value, the picker group and the swatch in binding.end, then to
 * fragment.colorListener when that is set.
 */
package app.editor;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import java.util.Random;

import app.color.ColorConverter2;
import app.model.BindingHolder;
import colormodel.ColorValue;
import kotlin.jvm.functions.Function1;
import picker.PickerGroup;

public final class RandomColorClickListener implements View.OnClickListener {
    public final /* synthetic */ Random random;
    public final /* synthetic */ ColorPickerDialog fragment;
    public final /* synthetic */ ColorValue hsl;
    public final /* synthetic */ PickerGroup group;
    public final /* synthetic */ BindingHolder binding;

    public RandomColorClickListener(Random random, ColorPickerDialog fragment, ColorValue hsl, PickerGroup group, BindingHolder binding) {
        this.random = random;
        this.fragment = fragment;
        this.hsl = hsl;
        this.group = group;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = ColorPickerDialog.DEFAULT_VALUE;
        Random random = this.random;
        b6.h_2.n(random, "$random");
        ColorPickerDialog fragment = this.fragment;
        b6.h_2.n(fragment, "this$0");
        ColorValue hsl = this.hsl;
        b6.h_2.n(hsl, "$hsl");
        PickerGroup group = this.group;
        b6.h_2.n(group, "$group");
        BindingHolder binding = this.binding;
        b6.h_2.n(binding, "$this_with");
        // This single value feeds every step below, so the text, picker and swatch agree.
        int color = b6.h_2.M(random);
        fragment.updateHexText(color);
        // hsl is updated before group.setColor, so the group receives the new colour rather than
        // the old one.
        ColorConverter2.setFromColorInt(hsl, color);
        group.setColor(hsl);
        ((ImageView) binding.end).setImageDrawable(new ColorDrawable(color));
        // colorListener may be null; the dialog's own views are updated either way.
        Function1 colorListener = fragment.colorListener;
        if (colorListener != null) {
            colorListener.invoke(Integer.valueOf(color));
        }
    }
}
