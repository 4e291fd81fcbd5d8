/*
 * Holds mutable linear gradient data: a color list, seeded by default with two randomColor
 * results, and an integer angle that defaults to zero.
 */
package app.gradient.model

import b6.h_2.M as randomColor
import java.util.Random

/**
 * Because this is a data class, copy passes the same ArrayList to the new instance, so a change to
 * one list shows in both.
 */
data class LinearModel(
    var colorArr: ArrayList<Int> = arrayListOf<Int>().apply {
        val r = Random()
        this.add(randomColor(r))
        this.add(randomColor(r))
    }, var angle: Int = 0
)
