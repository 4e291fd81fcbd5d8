package app.editor

import android.graphics.Bitmap
import app.palette.TextEffect
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView
import kotlin.jvm.internal.Lambda

/**
 * Callbacks of [TextEffectFragment]: a loaded source bitmap or a selected text effect.
 */
internal class PreviewLoadHandler(private val owner: TextEffectFragment, private val caseIndex: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        // caseIndex picks the callback: 0 treats p as a loaded Bitmap, any other value as a
        // TextEffect, so a wrong pairing throws ClassCastException.
        when (caseIndex) {
            // Source bitmap loaded: remember its size and show it in the editor
            0 -> {
                val newBitmap = p as Bitmap
                val vm = owner
                // Once saving is set, a late bitmap is dropped; the sizes and editor image stay
                // unchanged.
                if (!vm.saving) {
                    // Width goes into redProgress and height into greenProgress.
                    vm.redProgress = newBitmap.width
                    vm.greenProgress = newBitmap.height
                    vm.binding.photoEditorView.source.setImageBitmap(newBitmap)
                }
            }

            // Text effect selected
            else -> {
                val icon = p as TextEffect
                // Update UI state
                val screen = owner
                screen.textColor = icon
                // Apply to editor
                screen.photoEditor.applyTextEffect(screen.inputText, icon)
            }
        }
        return Unit
    }
}
