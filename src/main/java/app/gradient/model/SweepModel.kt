/*
 * Holds mutable sweep gradient data: a color list seeded with two randomColor results and x and y
 * coordinates that default to zero.
 */
package app.gradient.model

import b6.h_2.M as randomColor
import java.util.Random

data class SweepModel(
    var colorArr: ArrayList<Int> = arrayListOf<Int>().apply {
        val r = Random()
        this.add(randomColor(r))
        this.add(randomColor(r))
    }, var x: Float = 0f, var y: Float = 0f
)
