package app.extensions

import android.content.res.Resources
import android.view.View
import b6.h_2
import java.util.Random

// The app's helpers in b6.h_2 as the Kotlin extensions its Kotlin callers import.

/** dp converted to pixels with these resources' display density (b6.h_2.s). */
fun Resources.dpToPx(dp: Float): Float = h_2.s(this, dp)

/** A random opaque colour (b6.h_2.M). */
fun Random.nextColor(): Int = h_2.M(this)

/** Shown when show is true, else gone (b6.h_2.setVisible). */
fun View.setVisible(show: Boolean) = h_2.setVisible(this, show)
