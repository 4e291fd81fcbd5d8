/*
 * Holds mutable stripe data: a color list seeded with two randomColor results and an isRow flag
 * that defaults to false.
 */
package app.gradient.model

import b6.h_2.M as randomColor
import java.util.Random

data class StripeModel(
    var colorArr: ArrayList<Int> = arrayListOf<Int>().apply {
        val r = Random()
        this.add(randomColor(r))
        this.add(randomColor(r))
    }, var isRow: Boolean = false
)
