package app.editor

import android.graphics.Shader
import android.view.View
import android.widget.AdapterView
import app.listeners.OnItemSelectedAdapter
import kotlin.jvm.internal.Ref

/**
 * Applies the tile mode chosen in the spinner to the radial gradient,
 * skipping the first selection while [suppressFlag] is set.
 */
internal class TileModeSpinnerListener(private val suppressFlag: Ref.BooleanRef, private val owner: RadialGradientFragment, private val tileModes: Array<Shader.TileMode>) : OnItemSelectedAdapter() {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The first call while the flag is set only clears it; every later selection is applied.
        if (suppressFlag.element) {
            suppressFlag.element = false
            return
        }
        // With no model published yet, the selection is dropped.
        val model = owner.viewModel.radialLiveData.value ?: return
        // position indexes tileModes, so the spinner items must follow the array order.
        model.tileMode = tileModes[position].name
        owner.viewModel.radialLiveData.value = model
    }
}
