package app.listener;

import android.view.View;

import app.databinding.ColorsDialogBinding;
import app.editor.StripeShapeSheet;
import app.gradient.model.StripeModel;

/**
 * The stripe sheet's row checkbox (kind 5): checked draws the stripes as rows, unchecked as
 * columns. The stripe model is published again so the background redraws.
 */
public final class RowClickListener implements View.OnClickListener {
    public final int kind;
    public final StripeShapeSheet sheet;
    public final ColorsDialogBinding binding;

    public RowClickListener(int kind, StripeShapeSheet sheet, ColorsDialogBinding binding) {
        this.kind = kind;
        this.sheet = sheet;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        StripeModel model = sheet.getViewModel().stripeLiveData.getValue();
        if (model != null) {
            model.setRow(binding.rowCheckBox.isChecked());
            sheet.getViewModel().stripeLiveData.setValue(model);
        }
    }
}
