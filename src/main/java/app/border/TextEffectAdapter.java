/*
 * Shows one row per text effect, with the sample word drawn through that effect's span. Each bind
 * sizes the span from the row's own TextView and attaches a click handler that carries the row
 * position.
 */
package app.border;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pn.circleprofilepicture.R;

import app.palette.TextEffect;
import app.palette.TextEffectSpan;
import kotlin.jvm.functions.Function1;

/**
 * The text effects, each shown as a sample word drawn with its effect. A click passes the effect to
 * the callback (AdapterClickHandler mode 7).
 */
public final class TextEffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * One row per TextEffect constant in declaration order; getItemCount follows this array's
     * length.
     */
    public final TextEffect[] items = TextEffect.values();
    public final Function1 callback;

    public TextEffectAdapter(Context context, Function1 callback) {
        this.context = context;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.text_item_layout, parent, false);
        return new TextHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView textView = ((TextHolder) holder).txtText;
        String sample = "Text";
        // Width comes from measuring the sample with the view's paint and height from its text
        // size. Both are floored at 1, so a text size of 0 still gives a 1-pixel span.
        int width = (int) Math.max(1f, textView.getPaint().measureText(sample));
        int height = (int) Math.max(1f, textView.getTextSize());
        SpannableString text = new SpannableString(sample);
        text.setSpan(new TextEffectSpan(items[position], width, height), 0, sample.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        // Each bind replaces the listener with one tied to the current position, so a recycled
        // view never reports its previous row.
        textView.setOnClickListener(new AdapterClickHandler(this, position, 7));
    }

    @Override
    public int getItemCount() {
        return items.length;
    }
}
