/*
 * Holds mutable radial gradient data: a color list seeded with two randomColor results, x and y
 * coordinates, a radius and a tile mode.
 */
package app.gradient.model

import android.graphics.Shader
import b6.h_2.M as randomColor
import java.util.Random

/**
 * The tile mode is kept as the Shader.TileMode name String, CLAMP by default, and the other
 * numeric fields start at zero.
 */
data class RadialModel(
    var colorArr: ArrayList<Int> = arrayListOf<Int>().apply {
        val r = Random()
        this.add(randomColor(r))
        this.add(randomColor(r))
    }, var x: Float = 0f, var y: Float = 0f, var radius: Float = 0f, var tileMode: String = Shader.TileMode.CLAMP.name
)
