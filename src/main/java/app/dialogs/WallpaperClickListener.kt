package app.dialogs

import android.view.View

/**
 * Buttons of WallpaperDialog: closes the sheet and hands the target to the dialog's action:
 * 0 both screens, 1 home screen, 2 lock screen.
 */
class WallpaperClickListener(private val dialog: WallpaperDialog, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        dialog.adSource?.invoke(which)
    }
}
