/*
 * Prepares a bottom sheet as it appears by handing the shown BottomSheetDialog and the owning
 * fragment's context to SheetUtils.prepare. Mode 0 requires the fragment to be a CountryListDialog
 * and any other mode a LanguageDialog. A mismatch, or a dialog that is not a BottomSheetDialog,
 * throws ClassCastException.
 */
package app.editor

import android.content.DialogInterface
import app.sheet.SheetUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetShowListener(
    val fragment: BottomSheetDialogFragment,
    val mode: Int
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        when (mode) {
            0 -> {
                val f = fragment as CountryListDialog
                val dialog = dialogInterface as BottomSheetDialog

                val context = f.requireContext()
                SheetUtils.prepare(dialog, context)
            }
            else -> {
                val f = fragment as LanguageDialog
                val dialog = dialogInterface as BottomSheetDialog

                val context = f.requireContext()
                SheetUtils.prepare(dialog, context)
            }
        }
    }
}
