package listeners;

import android.view.View;

import app.border.ColorGridAdapter;
import app.border.ColorGridHolder;
import app.editor.CountryListDialog;
import app.gradient.model.Country;

/**
 * Click on a list row. Kind 3: a swatch of a ColorGridAdapter (a = adapter, b = its holder) is
 * selected and its position passed to the adapter's callback. Kind 4: a country row (a = the
 * CountryListDialog, b = the Country) is passed to the dialog's listener and the dialog closes.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object a;
    public final Object b;

    public DispatchingClickListener(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        if (kind == 3) {
            ColorGridAdapter adapter = (ColorGridAdapter) a;
            int position = ((ColorGridHolder) b).getAdapterPosition();
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            adapter.callback.invoke(position);
        } else {
            CountryListDialog dialog = (CountryListDialog) a;
            if (dialog.getListener() != null) {
                ((kotlin.jvm.functions.Function1<Object, ?>) dialog.getListener()).invoke((Country) b);
            }
            dialog.dismiss();
        }
    }
}
