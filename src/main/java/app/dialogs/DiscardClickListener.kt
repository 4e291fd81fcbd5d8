package app.dialogs

import android.view.View

/** Buttons of DiscardDialog: kind 0 (Cancel) closes the sheet, kind 1 (Discard) closes it and runs the discard action. */
class DiscardClickListener(private val dialog: DiscardDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        if (kind == 1) dialog.adSource?.invoke()
    }
}
