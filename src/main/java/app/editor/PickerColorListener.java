package app.editor;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import app.model.BindingHolder;

public final class PickerColorListener implements com.pn.colorpicker.view.picker.c_2 {

   public final ColorPickerDialog fragment;
   public final BindingHolder binding;

   public PickerColorListener(ColorPickerDialog dialog, BindingHolder holder) {
      this.fragment = dialog;
      this.binding = holder;
   }

   @Override
   public void onColorPicked(com.pn.colorpicker.view.picker.i_2 picker, u8.b_2 color, int position,
         boolean fromUser) {
      b6.h_2.n(picker, "picker");
      b6.h_2.n(color, "color");
      // Only user-made picks are applied; for any other pick this listener changes nothing.
      if (fromUser) {

         int colorInt = r8.c_2.toColorInt((u8.k_2) color);
         fragment.setPickerColor(colorInt);

         ((ImageView) this.binding.end).setImageDrawable(new ColorDrawable(colorInt));
         // The listener is optional. When it is null, the picker color and the preview image are
         // still updated.
         m9.l_2 listener = fragment.colorListener;
         if (listener != null) {
            listener.invoke(colorInt);
         }
      }
   }

   /**
    * This callback and onColorPicking take no action beyond checking their arguments.
    */
   @Override
   public void onColorChanged(com.pn.colorpicker.view.picker.i_2 picker, u8.b_2 color, int position) {
      b6.h_2.n(picker, "picker");
      b6.h_2.n(color, "color");
   }

   @Override
   public void onColorPicking(com.pn.colorpicker.view.picker.i_2 picker, u8.b_2 color,
         int position, boolean fromUser) {
      b6.h_2.n(picker, "picker");
      b6.h_2.n(color, "color");
   }
}
