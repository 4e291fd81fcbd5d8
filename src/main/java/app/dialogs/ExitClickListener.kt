package app.dialogs

import android.view.View

/** Buttons of ExitDialog: kind 0 (Cancel) closes the sheet, kind 1 (OK) closes it and runs the exit action. */
class ExitClickListener(private val dialog: ExitDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        if (kind == 1) dialog.adSource?.invoke()
    }
}
