/*
 * Supplies a RecyclerView with one thumbnail cell per border shape drawable in items, each shown
 * as a transparent shape with a white outline. onCreateViewHolder inflates grid_items1 into a
 * ThumbHolder. onBindViewHolder then loads the drawable for that position, restyles it and sets it
 * as the thumb background along with a click handler built from the adapter and the position.
 */
package app.border

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MultiCallback
import app.extensions.dpToPx
import com.pn.circleprofilepicture.R

class BorderShapeAdapter(private val context: Context, @JvmField val callback: MultiCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The order of items fixes each shape's position, and getItemCount returns its size, which is
     * eight as filled in init.
     */
    @JvmField
    val items: ArrayList<Int> = ArrayList()
    private val strokeWidth: Int

    init {
        // Computed once and shared by the padding and the stroke, so both use the same width.
        strokeWidth = context.resources.dpToPx(1.5f).toInt()
        items.add(R.drawable.border_shape0)
        items.add(R.drawable.border_shape1)
        items.add(R.drawable.border_shape2)
        items.add(R.drawable.border_shape3)
        items.add(R.drawable.border_shape4)
        items.add(R.drawable.border_shape5)
        items.add(R.drawable.border_shape6)
        items.add(R.drawable.border_shape7)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns a ThumbHolder.
        val thumbHolder = holder as ThumbHolder
        val resId = items[position]
        val thumb = thumbHolder.thumb
        // The cast throws if a listed resource does not load as a GradientDrawable.
        val gradientDrawable = ContextCompat
            .getDrawable(context, resId) as GradientDrawable
        // GradientDrawable.setPadding is available only from API 29, so older devices skip the
        // padding.
        if (Build.VERSION.SDK_INT >= 29) {
            gradientDrawable.setPadding(
                strokeWidth,
                strokeWidth,
                strokeWidth,
                strokeWidth
            )
        }
        gradientDrawable.setColor(Color.TRANSPARENT)
        gradientDrawable.setStroke(
            strokeWidth,
            Color.WHITE
        )
        thumb.background = gradientDrawable
        // The position is captured at bind time and passed to AdapterClickHandler along with 0.
        thumb.setOnClickListener(AdapterClickHandler(this@BorderShapeAdapter, position, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.grid_items1, parent, false)
        return ThumbHolder(itemView)
    }
}
