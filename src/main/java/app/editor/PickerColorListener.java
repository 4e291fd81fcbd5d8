/*
 * Relays color changes from a ColorPicker to a ColorPickerDialog. Only picks made by the user have
 * any effect. Such a pick is converted once to a packed color int, which updates the dialog's hex
 * text, fills the binding's end ImageView with a solid ColorDrawable and goes to the dialog's
 * optional colorListener. The changed and picking callbacks only pass their arguments to b6.h_2.n.
 */
package app.editor;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import app.color.ColorConverter2;
import app.color.model.Color2;
import app.model.BindingHolder;
import colormodel.ColorValue;
import com.pn.colorpicker.view.picker.ColorPicker;
import com.pn.colorpicker.view.picker.ColorPickerListener;
import kotlin.jvm.functions.Function1;

public final class PickerColorListener implements ColorPickerListener {

   public final ColorPickerDialog fragment;
   public final BindingHolder binding;

   public PickerColorListener(ColorPickerDialog dialog, BindingHolder holder) {
      this.fragment = dialog;
      this.binding = holder;
   }

   @Override
   public void onColorPicked(ColorPicker picker, Color2 color, int position,
         boolean fromUser) {
      b6.h_2.n(picker, "picker");
      b6.h_2.n(color, "color");
      // When fromUser is false, the hex text, preview and callback are all left unchanged.
      if (fromUser) {

         // This single int feeds all three updates below, so they always show the same color.
         int colorInt = ColorConverter2.toColorInt((ColorValue) color);
         fragment.updateHexText(colorInt);

         ((ImageView) this.binding.end).setImageDrawable(new ColorDrawable(colorInt));
         // With no listener set, only the hex text and the preview change.
         Function1 listener = fragment.colorListener;
         if (listener != null) {
            listener.invoke(colorInt);
         }
      }
   }

   @Override
   public void onColorChanged(ColorPicker picker, Color2 color, int position) {
      b6.h_2.n(picker, "picker");
      b6.h_2.n(color, "color");
   }

   @Override
   public void onColorPicking(ColorPicker picker, Color2 color,
         int position, boolean fromUser) {
      b6.h_2.n(picker, "picker");
      b6.h_2.n(color, "color");
   }
}
