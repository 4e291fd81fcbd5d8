/*
 * Shows a colour picker for one starting colour: three HSL seek bars and an alpha bar, two
 * swatches, a hex text field, and random and close buttons. E inflates the layout and gathers its
 * views into a BindingHolder, N wires them up, and G drops that holder again, so updateHexText and
 * N rely on running while the binding is set. The pickers share one PickerGroup and one
 * ColorValue, which the hex field and random button listeners also receive. A PickerColorListener
 * is added to the group only when colorListener is set.
 */
package app.editor;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pn.circleprofilepicture.R;
import com.pn.colorpicker.alpha.HSLAlphaColorPickerSeekBar;
import com.pn.colorpicker.hsl.HSLColorPickerSeekBar;
import com.pn.colorpicker.view.picker.ColorPicker;

import java.util.Arrays;
import java.util.Random;

import app.model.BindingHolder;
import kotlin.jvm.functions.Function1;
import app.color.ColorConverter2;
import colormodel.ColorValue;
import picker.PickerGroup;
import picker.PickerRegistry;
import app.ui.ClickDispatcher;

public final class ColorPickerDialog extends ThemedBottomSheet {
    /**
     * Set by E and set back to null by G.
     */
    public BindingHolder binding;
    public Function1 colorListener;
    /**
     * -1 is the colour int 0xFFFFFFFF, opaque white, which the no-argument constructor keeps.
     */
    public int selectedColor = -1;
    public static final int DEFAULT_VALUE = 0;

    public ColorPickerDialog() {
    }

    /**
     * adSource becomes colorListener; a dialog built with null here, or with the no-argument
     * constructor, registers no group listener in N.
     */
    public ColorPickerDialog(int i, Function1 adSource) {
        this.selectedColor = i;
        this.colorListener = adSource;
    }

    /**
     * Writes the red, green and blue parts into the hex field as six lowercase hex digits and
     * drops alpha, so 0x803366CC becomes "3366cc".
     */
    public final void updateHexText(int i) {
        String format = String.format("%02x%02x%02x", Arrays.copyOf(new Object[]{Integer.valueOf(Color.red(i)), Integer.valueOf(Color.green(i)), Integer.valueOf(Color.blue(i))}, 3));
        b6.h_2.m(format, "format(format, *args)");
        BindingHolder bindingHolder = this.binding;
        b6.h_2.k(bindingHolder);
        ((EditText) bindingHolder.bottom).setText(format);
    }

    @Override
    public final View E(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        b6.h_2.n(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.bs_color_picker_dialog, viewGroup, false);
        // i holds the ID of the view currently being looked up, so the exception thrown after a
        // null result names the first view that was missing.
        int i = R.id.alphaSeekBar;
        HSLAlphaColorPickerSeekBar hSLAlphaColorPickerSeekBar = (HSLAlphaColorPickerSeekBar) w6.q_2.t(inflate, R.id.alphaSeekBar);
        if (hSLAlphaColorPickerSeekBar != null) {
            i = R.id.btnClose;
            ImageButton imageButton = (ImageButton) w6.q_2.t(inflate, R.id.btnClose);
            if (imageButton != null) {
                i = R.id.btnRandom;
                Button button = (Button) w6.q_2.t(inflate, R.id.btnRandom);
                if (button != null) {
                    i = R.id.edtHexColor;
                    EditText editText = (EditText) w6.q_2.t(inflate, R.id.edtHexColor);
                    if (editText != null) {
                        i = R.id.hueSeekBar;
                        HSLColorPickerSeekBar hSLColorPickerSeekBar = (HSLColorPickerSeekBar) w6.q_2.t(inflate, R.id.hueSeekBar);
                        if (hSLColorPickerSeekBar != null) {
                            i = R.id.imgNewColor;
                            ImageView imageView = (ImageView) w6.q_2.t(inflate, R.id.imgNewColor);
                            if (imageView != null) {
                                i = R.id.imgOldColor;
                                ImageView imageView2 = (ImageView) w6.q_2.t(inflate, R.id.imgOldColor);
                                if (imageView2 != null) {
                                    i = R.id.lightnessSeekBar;
                                    HSLColorPickerSeekBar hSLColorPickerSeekBar2 = (HSLColorPickerSeekBar) w6.q_2.t(inflate, R.id.lightnessSeekBar);
                                    if (hSLColorPickerSeekBar2 != null) {
                                        // The root view is this RelativeLayout itself, and it goes
                                        // into the holder twice.
                                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                        i = R.id.saturationSeekBar;
                                        HSLColorPickerSeekBar hSLColorPickerSeekBar3 = (HSLColorPickerSeekBar) w6.q_2.t(inflate, R.id.saturationSeekBar);
                                        if (hSLColorPickerSeekBar3 != null) {
                                            i = R.id.txtAlpha;
                                            TextView textView = (TextView) w6.q_2.t(inflate, R.id.txtAlpha);
                                            if (textView != null) {
                                                this.binding = new BindingHolder(relativeLayout, hSLAlphaColorPickerSeekBar, imageButton, button, editText, hSLColorPickerSeekBar, imageView, imageView2, hSLColorPickerSeekBar2, relativeLayout, hSLColorPickerSeekBar3, textView, 4);
                                                RelativeLayout root = this.binding.getLayout();
                                                b6.h_2.m(root, "binding.root");
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void G() {
        super.G();
        // The holder is dropped after the base G runs, so any later updateHexText or N call on
        // this instance meets a null binding.
        this.binding = null;
    }

    @Override
    public final void N(View view, Bundle bundle) {
        b6.h_2.n(view, "view");
        BindingHolder bindingHolder = this.binding;
        b6.h_2.k(bindingHolder);
        PickerGroup pickerGroup = new PickerGroup();
        // The three HSL bars and the alpha bar are registered into the one group that setColor is
        // called on below.
        PickerRegistry.registerPickers(pickerGroup, (ColorPicker[]) Arrays.copyOf(new ColorPicker[]{(HSLColorPickerSeekBar) bindingHolder.start, (HSLColorPickerSeekBar) bindingHolder.decor, (HSLColorPickerSeekBar) bindingHolder.extra, (HSLAlphaColorPickerSeekBar) bindingHolder.left}, 4));
        if (this.colorListener != null) {
            pickerGroup.addListener(new PickerColorListener(this, bindingHolder));
        }
        // The ColorValue is seeded from selectedColor before the group receives it, and both
        // swatches and the hex text start from that same int; with the default -1 the hex field
        // shows "ffffff".
        ColorValue colorValue = new ColorValue();
        int i = this.selectedColor;
        ColorConverter2.setFromColorInt(colorValue, i);
        pickerGroup.setColor(colorValue);
        ((ImageView) bindingHolder.middle).setImageDrawable(new ColorDrawable(i));
        ((ImageView) bindingHolder.end).setImageDrawable(new ColorDrawable(i));
        updateHexText(i);
        ((EditText) bindingHolder.bottom).setOnEditorActionListener(new HexColorEditorListener(bindingHolder, colorValue, pickerGroup, this));
        // A fresh Random is made on each N call; the hex listener and the random-button listener
        // get the same ColorValue and PickerGroup that the pickers were seeded with.
        Random random = new Random();
        ((Button) bindingHolder.right).setOnClickListener(new RandomColorClickListener(random, this, colorValue, pickerGroup, bindingHolder));
        // Reads binding again; it is the same holder as bindingHolder above, because nothing in
        // between reassigns it.
        BindingHolder bindingHolder2 = this.binding;
        b6.h_2.k(bindingHolder2);
        ((ImageButton) bindingHolder2.top).setOnClickListener(new ClickDispatcher(this, 6));
    }
}
