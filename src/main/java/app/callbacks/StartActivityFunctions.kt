package app.callbacks

import android.view.WindowManager
import b6.h_2
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.pn.circleprofilepicture.R
import com.pn.circleprofilepicture.StartActivity

/**
 * StartActivity's own callbacks that take one value (the launcher results are StartActivityCallbacks):
 * type 0 gets the AppUpdateInfo, 1 the label of the button picked in ChooseImageDialog, 2 each
 * count that loadTracker publishes.
 */
class StartActivityCallbacks2(
    private val activity: StartActivity,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // A flexible update downloads in the background; InstallStateCallback shows its
                // progress and the install button. The flow's result comes back as request 99.
                val info = value as AppUpdateInfo
                val manager = activity.appUpdateManager ?: return
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    manager.registerListener(activity.updateListener)
                    @Suppress("DEPRECATION")
                    manager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 99)
                }
            }

            1 -> {
                // The dialog hands over its localized button label.
                if (value == activity.getString(R.string.camera)) {
                    activity.launchCamera()
                } else {
                    activity.fileChooserLauncher.launch("image/*")
                }
            }

            else -> {
                // Every pending download has reported: the screen takes touches again and the
                // progress view goes away. The loads report from several threads, so their posted
                // counts can arrive out of order: the count itself is what is left.
                val pending = minOf(value as Int, activity.loadCount)
                if (pending <= 0) {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    h_2.setVisible(activity.binding.hudInProgress, false)
                }
            }
        }
    }
}
