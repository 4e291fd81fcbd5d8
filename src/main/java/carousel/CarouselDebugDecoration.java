/*
 * Draws debug keylines over a RecyclerView laid out by a CarouselLayoutManager. keylines starts
 * empty, so nothing is drawn until it is assigned a new list. For each entry, onDrawOver sets the
 * stroke width from a dimension resource, picks a colour, and draws a vertical line at x = 0 from
 * the layout manager's top padding to its height minus its bottom padding.
 */
package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.pn.circleprofilepicture.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration
{
    public final Paint paint = new Paint();
    /**
     * Unmodifiable, so it must be replaced rather than added to.
     */
    public List keylines = Collections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration()
    {
        Paint paint = this.paint;
        paint.setStrokeWidth(5.0F);
        // Default magenta. onDrawOver overwrites the colour and stroke width for every keyline.
        paint.setColor(-65281);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerview)
    {
        Paint paint = this.paint;
        paint.setStrokeWidth(recyclerview.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (Iterator iterator = keylines.iterator(); iterator.hasNext();)
        {
            Object keyline = iterator.next();
            // Throws NullPointerException on a null entry.
            keyline.getClass();
            // Blend magenta toward blue with a ratio of 0
            float ratio = 1.0F - 0.0F;
            float alpha = Color.alpha(-16776961) * 0.0F + Color.alpha(-65281) * ratio;
            float red = Color.red(-16776961) * 0.0F + Color.red(-65281) * ratio;
            float green = Color.green(-16776961) * 0.0F + Color.green(-65281) * ratio;
            float blue = Color.blue(-16776961) * 0.0F + Color.blue(-65281) * ratio;
            paint.setColor(Color.argb((int)alpha, (int)red, (int)green, (int)blue));
            // The cast throws ClassCastException under any other layout manager.
            float lineStart = ((CarouselLayoutManager)recyclerview.getLayoutManager()).getPaddingTop();
            RecyclerView.LayoutManager layoutManager = (CarouselLayoutManager)recyclerview.getLayoutManager();
            canvas.drawLine(0.0F, lineStart, 0.0F, layoutManager.getHeight() - layoutManager.getPaddingBottom(), paint);
        }
    }
}
