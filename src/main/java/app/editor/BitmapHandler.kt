/*
 * Takes a bitmap passed in as an untyped callback argument and stores mutable ARGB_8888 copies on
 * the owning fragment. caseIndex decides whether the result LiveData is also seeded or only
 * originalBitmap is replaced.
 */
package app.editor

import android.graphics.Bitmap
import kotlin.jvm.internal.Lambda

/**
 * Keeps a mutable copy of the bitmaps delivered to [AdjustImageFragment].
 */
internal class BitmapHandler(private val owner: AdjustImageFragment, private val caseIndex: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            // Source bitmap loaded
            0 -> {
                val bitmap= p as Bitmap

                if(!owner.saveRequested){
                    // Two separate copies are made, so edits to the published bitmap never change
                    // originalBitmap.
                    owner.originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                    owner.resultLiveData.value = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                }
            }

            else -> {
                val bitmap = p as Bitmap
                owner.originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            }
        }
        return Unit
    }
}
