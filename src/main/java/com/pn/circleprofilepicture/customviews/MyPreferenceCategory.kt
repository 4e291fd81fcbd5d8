/*
 * Draws a preference category's title in cyan: after the default binding fills the row, it looks
 * up the standard title view and recolours it. The single-argument constructor passes null
 * attributes.
 */
package com.pn.circleprofilepicture.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceViewHolder

class MyPreferenceCategory : PreferenceCategory {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context) : super(context, null)

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val titleView = holder.findViewById(android.R.id.title) as TextView
        titleView.setTextColor(Color.CYAN)
    }
}
