/*
 * Builds a two-button dialog. Rate opens the app's store page and sets dontshowagain to true in
 * the apprater preferences. Later only closes the dialog.
 */
package app.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.pn.circleprofilepicture.R

/** Asks for a rating where the in-app review is not available (below API 23): Rate opens the store page. */
class RateDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return AlertDialog.Builder(context)
            .setTitle(R.string.rate_app)
            .setMessage(R.string.rate_app_msg)
            .setPositiveButton(R.string.rate_now) { _, _ ->
                val uri = Uri.parse("market://details?id=" + context.packageName)
                // The market: link needs a store app. Without one, ActivityNotFoundException is
                // thrown and the web store page for the same package opens instead.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)))
                }
                // The flag is written only after one of the two launches returns normally.
                context.getSharedPreferences("apprater", 0).edit().putBoolean("dontshowagain", true).apply()
            }
            .setNegativeButton(R.string.later, null)
            .create()
    }
}
