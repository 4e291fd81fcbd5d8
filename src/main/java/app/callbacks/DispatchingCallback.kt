/*
 * Routes two-argument callbacks to one of several screens, where kind fixes both the argument
 * types and the concrete class that target is cast to. invoke unpacks the untyped pair and passes
 * it to one of three handlers. Each handler switches on kind again to cast target: one opens a
 * colour picker, one applies a chosen language, one ends a loading state. kind and target must
 * match, or the cast throws ClassCastException.
 */
package app.callbacks

import app.editor.ColorPickerDialog
import app.editor.ColorsDialog
import app.editor.GradientFragment
import app.editor.IndexedIntSetter
import app.editor.KiteOverlayFragment
import app.editor.LanguageDialog
import app.editor.OverlayFragment
import app.editor.RadialGradientFragment
import app.editor.RepublicDayOverlayFragment
import app.editor.StripeShapeSheet
import app.editor.SweepShapeFragment
import app.editor.XmasFragment
import b6.h_2
import com.pn.circleprofilepicture.KiteActivity
import com.pn.circleprofilepicture.RD26JanActivity
import com.pn.circleprofilepicture.SHSSActivity
import com.pn.circleprofilepicture.ThankUActivity

// kind selects which target type and which handler this callback serves
class DispatchingCallback (private val target: Any, private val kind: Int) : (Any?, Any?) -> Unit {

    /**
     * Argument order depends on the handler: for request results p1 is the Boolean outcome and p2
     * the message, while elsewhere p1 is a position or index. For example, kind 6 with (2,
     * -16777216) calls showColorPicker(2, -16777216).
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                onRequestFailed(p2 as String, p1 as Boolean)
            }
            1 -> {
                onRequestFailed(p2 as String, p1 as Boolean)
            }
            2 -> {
                onLanguageSelected((p1 as Number).toInt(), p2 as String)
            }
            3 -> {
                onLanguageSelected((p1 as Number).toInt(), p2 as String)
            }
            4 -> {
                onRequestFailed(p2 as String, p1 as Boolean)
            }
            5 -> {
                onLanguageSelected((p1 as Number).toInt(), p2 as String)
            }
            6 -> {
                showColorPicker((p1 as Number).toInt(), (p2 as Number).toInt())
            }
            7 -> {
                onRequestFailed(p2 as String, p1 as Boolean)
            }
            8 -> {
                onRequestFailed(p2 as String, p1 as Boolean)
            }
            9 -> {
                showColorPicker((p1 as Number).toInt(), (p2 as Number).toInt())
            }
            10 -> {
                showColorPicker((p1 as Number).toInt(), (p2 as Number).toInt())
            }
            11 -> {
                showColorPicker((p1 as Number).toInt(), (p2 as Number).toInt())
            }
            12 -> {
                showColorPicker((p1 as Number).toInt(), (p2 as Number).toInt())
            }
            else -> {
                onRequestFailed(p2 as String, p1 as Boolean)
            }
        }
    }

    /**
     * Only kinds 6, 9, 10, 11 and 12 reach here, so the else branch serves kind 12. Each target
     * class gets its own last IndexedIntSetter argument, 0 to 4, and index is passed through
     * unchanged.
     */
    fun showColorPicker(index: Int, color: Int) {
        when (kind) {
            6 -> {
                val target = target as ColorsDialog
                // A dialog hosts the picker in its childFragmentManager, while the fragments below
                // use parentFragmentManager and a different tag.
                ColorPickerDialog(color, IndexedIntSetter(target, index, 0)).show(target.childFragmentManager, "color_bar_dialog")
            }

            9 -> {
                val target = target as GradientFragment
                ColorPickerDialog(color, IndexedIntSetter(target, index, 1)).show(target.parentFragmentManager, "color_picker_dialog")
            }

            10 -> {
                val target = target as RadialGradientFragment
                ColorPickerDialog(color, IndexedIntSetter(target, index, 2)).show(target.parentFragmentManager, "color_picker_dialog")
            }

            11 -> {
                val target = target as StripeShapeSheet
                ColorPickerDialog(color, IndexedIntSetter(target, index, 3)).show(target.parentFragmentManager, "color_picker_dialog")
            }

            else -> {
                val target = target as SweepShapeFragment
                ColorPickerDialog(color, IndexedIntSetter(target, index, 4)).show(target.parentFragmentManager, "color_picker_dialog")
            }
        }
    }

    /**
     * Only kinds 2, 3 and 5 reach here, so the else branch serves kind 5. position indexes
     * parallel lists: for kind 2, position 1 picks shLanguages[1] and ssLanguages[1] together, so
     * both lists need more than position entries.
     */
    fun onLanguageSelected(position: Int, finalLanguage: String) {
        when (kind) {
            2 -> {
                val target = target as SHSSActivity
                target.languageState.language = finalLanguage
                target.stayHomeText = target.shLanguages[position]
                target.staySafeText = target.ssLanguages[position]
                // The stored strings change in every case, but the visible text is updated only
                // once isInitialized is true, and then as both strings joined by one space.
                if (target.isInitialized) {
                    val editor = target.photoEditor
                    val string = "${target.stayHomeText} ${target.staySafeText}"
                    editor.currentTextView?.text = string
                }
            }

            3 -> {
                val target = target as ThankUActivity
                target.language = finalLanguage
                target.selectedLanguage = target.languages[position]
                val string = target.selectedLanguage
                // The selection is always stored, but it is shown only while enabled is true, and
                // a null currentTextView is skipped.
                if (target.enabled) {
                    target.photoEditor.currentTextView?.text = string
                }
            }

            else -> {
                val target = target as LanguageDialog
                // Calls the dialog's listener only if one is set, then dismisses the dialog either
                // way.
                target.listener?.invoke(position, finalLanguage)
                target.dismiss()
            }
        }
    }

    /**
     * Handles both outcomes of a request. Kinds 0, 1, 4, 7 and 8 reach here, and the else branch
     * takes every other kind. Each branch first clears the loading state, then loads content on
     * success or shows msg on failure.
     */
    fun onRequestFailed(msg: String, successful: Boolean) {
        when (kind) {
            0 -> {
                val target = target as KiteActivity
                target.ld.value = false
                target.binding.flipVerticalButton.isEnabled = true
                target.binding.saveButton.isEnabled = true
                if (successful) {
                    h_2.setVisible(target.binding.rotateTool, false)
                    h_2.setVisible(target.binding.spinnerLayout, true)
                    target.showSavedBackground()
                } else {
                    h_2.showToast(target, msg)
                }
            }

            1 -> {
                val target = target as RD26JanActivity
                target.loadingState.value = false
                target.binding.flipVerticalButton.isEnabled = true
                target.binding.saveButton.isEnabled = true
                if (successful) {
                    h_2.setVisible(target.binding.rotateTool, false)
                    h_2.setVisible(target.binding.spinnerLayout, true)
                    target.loadBackgroundFiles()
                } else {
                    h_2.showToast(target, msg)
                }
            }

            4 -> {
                val target = target as KiteOverlayFragment
                target.loadingLiveData.value = false
                // loaded is set whatever the outcome, so it marks a finished request, not a
                // successful one.
                target.getViewModel().loaded = true
                if (successful) {
                    target.loadThumbs()
                } else {
                    h_2.showToast(target.requireContext(), msg)
                }
            }

            7 -> {
                val target = target as OverlayFragment
                // In this branch the whole result, the loading flag included, is dropped when the
                // fragment is detached or has no view.
                if (!target.isDetached && target.view != null) {
                    target.loading.value = false
                    target.getViewModel().loaded = true
                    if (successful) {
                        target.loadThumbs()
                    } else {
                        h_2.showToast(target.requireContext(), msg)
                    }
                }
            }

            8 -> {
                val target = target as RepublicDayOverlayFragment
                target.loadingFlag.value = false
                target.getEditorViewModel().loaded = true
                if (successful) {
                    target.loadThumbs()
                } else {
                    h_2.showToast(target.requireContext(), msg)
                }
            }

            else -> {
                val target = target as XmasFragment
                target.loadingState.value = false
                target.getEditorModel().loaded = true
                if (successful) {
                    target.loadThumbnails()
                } else {
                    h_2.showToast(target.requireContext(), msg)
                }
            }
        }
    }
}
