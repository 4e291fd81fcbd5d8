/*
 * Writes one slider value into shape as its radius, x or y, depending on caseIndex. It then
 * republishes updatedShape through the view model's radialLiveData.
 */
package app.editor

import app.gradient.model.RadialModel
import kotlin.jvm.internal.Lambda

/**
 * Applies a changed radius, x or y value to the radial gradient and publishes it.
 */
internal class ShapeValueHandler(private val shape: RadialModel, private val owner: RadialGradientFragment, private val updatedShape: RadialModel, private val caseIndex: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // toInt truncates a fractional Number, so 12.7 is stored as 12f.
                val v = (p as Number).toInt()
                shape.radius = v.toFloat()
                // A radius of zero or less is raised to 1, so 0 or -5 becomes 1f. x and y are
                // stored without this clamp.
                if (shape.radius <= 0f) shape.radius = 1f
                owner.viewModel.radialLiveData.value = updatedShape
            }
            1 -> {
                val v = (p as Number).toInt()
                shape.x = v.toFloat()
                owner.viewModel.radialLiveData.value = updatedShape
            }
            else -> {
                val v = (p as Number).toInt()
                shape.y = v.toFloat()
                owner.viewModel.radialLiveData.value = updatedShape
            }
        }
        return Unit
    }
}
