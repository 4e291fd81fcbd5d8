package app.ui.binding

import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView

/**
 * View binding of R.layout.frag_neon_border (the neon border tool).
 */
class NeonBorderBinding(
    @JvmField val root: RelativeLayout,
    @JvmField val btnCancel: ImageButton,
    @JvmField val btnColor: ImageButton,
    @JvmField val btnSave: ImageButton,
    @JvmField val btnTogglePreview: ImageButton,
    @JvmField val chkColorized: CheckBox,
    @JvmField val controlToolbar: LinearLayout,
    @JvmField val customToolbar: RelativeLayout,
    @JvmField val imgPreview: ImageView,
    @JvmField val outerRadiusControl: RelativeLayout,
    @JvmField val sbMargin: SeekBar,
    @JvmField val sbRadius: SeekBar,
    @JvmField val sbStroke: SeekBar,
    @JvmField val spStyle: Spinner,
    @JvmField val txtMargin: TextView,
    @JvmField val txtRadius: TextView,
    @JvmField val txtStroke: TextView,
    @JvmField val txtTitle: TextView
)
