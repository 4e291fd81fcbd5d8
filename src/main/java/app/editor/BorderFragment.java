/*
 * Builds the text-border editing sheet. E inflates the layout and binds its four child views. N
 * wires a horizontal shape list, the colour picker, the width seek bar and the close button. G
 * drops the binding. Colour picks go through BorderColorListener, which writes into the shared
 * TextBorder model and hands it to the viewModel function. The binding exists only between E and
 * G, so N and the listeners it installs depend on E having run first.
 */
package app.editor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.border.BorderShapeAdapter;
import app.callbacks.MultiCallback;
import app.callbacks.SeekBarListener;
import app.color.ColorSpaceConverter;
import app.filter.ColorPaletteView;
import app.filter.ColorStart;
import app.filter.LightnessSlider;
import app.gradient.model.TextBorder;
import app.ui.ClickDispatcher;
import b6.h_2;
import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.customviews.MyColorPicker;

import kotlin.jvm.functions.Function1;

public final class BorderFragment extends b6.i_2 {

    public static final int DEFAULT_BORDER_POSITION = 0;
    /**
     * Called with the TextBorder after each colour change. It stays null when the no-argument
     * constructor is used, and then changes are not passed on.
     */
    public Function1 viewModel;
    /**
     * Edited in place by the colour listener. It is null after the no-argument constructor, in
     * which case colour picks are ignored.
     */
    public TextBorder model;

    /**
     * Non-null only between E and G; each use in N reads it again from the field.
     */
    public BorderListBinding binding;

    public BorderFragment(TextBorder textBorderModel, Function1 adSourceViewModel) {
        h_2.n(textBorderModel, "model");
        this.model = textBorderModel;
        this.viewModel = adSourceViewModel;
    }

    public BorderFragment() {
    }

    @Override
    public final View E(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        h_2.n(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.bottomsheet_border_list, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) inflate;

        // Holds the id of the view being looked up, so the exception below names the first one
        // that is absent from the layout.
        int missingId = R.id.borderColorPicker;

        MyColorPicker colorPicker = (MyColorPicker) w6.q_2.t(inflate, R.id.borderColorPicker);

        if (colorPicker != null) {
            missingId = R.id.btnCloseBorderList;

            Button button = (Button) w6.q_2.t(inflate, R.id.btnCloseBorderList);

            if (button != null) {
                missingId = R.id.recyclerViewBorder;

                RecyclerView recyclerView = (RecyclerView) w6.q_2.t(inflate, R.id.recyclerViewBorder);

                if (recyclerView != null) {
                    missingId = R.id.sbBorderWidth;

                    SeekBar seekBar = (SeekBar) w6.q_2.t(inflate, R.id.sbBorderWidth);

                    if (seekBar != null) {
                        BorderListBinding newBinding = new BorderListBinding(linearLayout,
                                colorPicker, button, recyclerView, seekBar);
                        this.binding = newBinding;

                        // every binding variant shares the same root view
                        LinearLayout root;
                        switch (4) {
                            case 4:
                                root = newBinding.getRoot();
                                break;
                            default:
                                root = newBinding.getRoot();
                                break;
                        }
                        h_2.m(root, "binding.root");
                        return root;
                    }
                }
            }
        }

        // Reached only when one of the four required child views is not found in the inflated
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void G() {
        super.G();
        // Clearing the binding in G lets the inflated views be released once the view is torn
        // down.
        this.binding = null;
    }

    @Override
    public final void N(View view, Bundle bundle) {
        h_2.n(view, "view");

        BorderListBinding binding = this.binding;

        h_2.k(binding);
        RecyclerView rv = binding.recyclerViewBorder;
        rv.setHasFixedSize(true);

        c0();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the list is not reversed.
        rv.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));

        Context context = c0();
        MultiCallback callback = new MultiCallback(this, 9);

        BorderShapeAdapter adapter = new BorderShapeAdapter(context, callback);
        rv.setAdapter(adapter);

        binding = this.binding;
        h_2.k(binding);

        // Installed before the palette and lightness setup below, so picks made after N returns
        // reach the model.
        binding.borderColorPicker.setOnColorChangeListener(new BorderColorListener(this));


        binding = this.binding;
        h_2.k(binding);

        MyColorPicker myColorPicker = binding.borderColorPicker;

        ColorPaletteView paletteView = myColorPicker.paletteView;

        if (paletteView != null) {
            // Removing the transparent swatch and fixing alpha at 255 keeps every border colour
            // fully opaque.
            paletteView.setHasTransparent(false);
        }
        myColorPicker.alpha = 255;



        binding = this.binding;
        h_2.k(binding);

        MyColorPicker lightPicker = binding.borderColorPicker;
        ColorStart colorStart = ColorStart.WHITE_COLOR;
        // The lightness slider may be absent from the picker, in which case only the hsv value
        // below is changed.
        LightnessSlider lightnessSlider = lightPicker.lightnessSlider;
        if (lightnessSlider != null) {
            lightnessSlider.setLightColorStart(colorStart);
        }

        // lightness of white
        float[] hsv = {0.0f, 0.0f, 0.0f};
        // -1 is the ARGB int 0xFFFFFFFF, so hsv[2] comes out at full value (1.0).
        ColorSpaceConverter.colorToHsv(hsv, -1);

        float f10 = hsv[2];
        // Only the value component is copied into the picker's hsv; its hue and saturation are
        // left unchanged.
        lightPicker.hsv[2] = f10;

        binding = this.binding;
        h_2.k(binding);

        SeekBar seekBar = binding.sbBorderWidth;
        // Width changes are handled by a separate SeekBarListener, and colour changes by
        // BorderColorListener.
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 3));

        binding = this.binding;
        h_2.k(binding);

        binding.btnCloseBorderList.setOnClickListener(new ClickDispatcher(this, 5));
    }
}
