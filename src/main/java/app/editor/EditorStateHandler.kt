/*
 * Handles one untyped callback argument for XmasFragment, and caseIndex decides what it means. A
 * Boolean turns touch blocking and the progress overlay on or off. A Bitmap becomes the editor's
 * source image. A String names an effect file to add to the editor. Each branch casts p to the
 * type it expects, so an argument of another type throws ClassCastException.
 */
package app.editor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.WindowManager
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView
import java.io.File
import b6.h_2
import kotlin.jvm.internal.Lambda

/**
 * Callbacks of [XmasFragment]: progress state, loaded source bitmap and selected effect.
 */
internal class EditorStateHandler(private val owner: XmasFragment, private val caseIndex: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            // Progress state: block touches and show the progress overlay while busy
            0 -> {
                val saving = p as Boolean
                if (saving) {
                    // Passing FLAG_NOT_TOUCHABLE as both value and mask sets only that bit and
                    // leaves the window's other flags unchanged.
                    owner.requireActivity().window
                        .setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                } else {
                    owner.requireActivity().window
                        .clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
                h_2.setVisible(owner.binding!!.hudInProgress.hudInProgress, saving)
            }

            // Source bitmap loaded
            1 -> {
                val newBitmap = p as Bitmap
                val vm = owner
                // The width goes into lastProgress and the height into progressValue only while no
                // save is requested. A bitmap that arrives later changes nothing.
                if (!vm.saveRequested) {
                    vm.lastProgress = newBitmap.width
                    vm.progressValue = newBitmap.height
                    (vm.binding!!.photoEditorView as PhotoEditorView).source.setImageBitmap(newBitmap)
                }
            }

            // Effect selected
            else -> {
                val pathStr = p as String
                owner.photoEditor.clearAllViews()
                // Load the selected effect image from the effect directory
                val glowBitmap = BitmapFactory.decodeFile(File(owner.effectDir, pathStr).absolutePath)
                owner.photoEditor.addImage(glowBitmap)
            }
        }
        return Unit
    }
}
