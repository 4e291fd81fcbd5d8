/*
 * Follows a Play Core in-app update through its install states and updates StartActivity's update
 * panels to match. While the update downloads, updateUI and downloadUI show a progress bar and a
 * percentage. Once it has downloaded, the download panel is swapped for installUI, where the user
 * can start the install. When it is installed, fails or is canceled, updateUI is hidden and the
 * activity's update listener is unregistered; failure and cancellation also show a message through
 * h_2.R. Every branch reads startActivity.binding, and a null binding ends in a thrown exception
 * because of the throw null after h_2.c0.
 */
package app.callbacks;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding.StartBinding;
import b6.h_2;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.StartActivity;
import l5.BitmapUtils;

public final class InstallStateCallback implements InstallStateUpdatedListener {
    public final StartActivity activity;

    public InstallStateCallback(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onStateUpdate(InstallState obj) {
        InstallState state = obj;
        int i = StartActivity.defaultValue;
        StartActivity startActivity = this.activity;
        h_2.n(startActivity, "this$0");
        h_2.n(state, "state");
        int status = state.installStatus();
        // Status codes are Play Core InstallStatus values: 2 is DOWNLOADING, 11 is DOWNLOADED, 4
        // is INSTALLED, 5 is FAILED and 6 is CANCELED. Any other status falls through and changes
        // nothing.
        if (status != 2) {
            if (status != 11) {
                if (status != 4) {
                    if (status != 5) {
                        // The cancel path hides updateUI, lets the activity unregister its own
                        // listener through unregisterUpdateListener, and then shows the
                        // install_canceled string.
                        if (status == 6) {
                            StartBinding startBinding = startActivity.binding;
                            if (startBinding != null) {
                                FrameLayout layout = startBinding.updateUI;
                                h_2.m(layout, "binding.updateUI");
                                BitmapUtils.setVisible(layout, false);
                                startActivity.unregisterUpdateListener();
                                h_2.R(startActivity, R.string.install_canceled);
                                return;
                            }
                            // A null binding reaches this point, and throw null raises a
                            // NullPointerException if h_2.c0 returns normally.
                            h_2.c0("binding");
                            throw null;
                        }
                        return;
                    }
                    // FAILED follows the cancel path but shows the install_failed string instead.
                    StartBinding startBinding2 = startActivity.binding;
                    if (startBinding2 != null) {
                        FrameLayout layout2 = startBinding2.updateUI;
                        h_2.m(layout2, "binding.updateUI");
                        BitmapUtils.setVisible(layout2, false);
                        startActivity.unregisterUpdateListener();
                        h_2.R(startActivity, R.string.install_failed);
                        return;
                    }
                    h_2.c0("binding");
                    throw null;
                }
                // INSTALLED hides both installUI and updateUI, so no update panel stays on screen
                // after the update is applied.
                StartBinding startBinding3 = startActivity.binding;
                if (startBinding3 != null) {
                    LinearLayout installUI = startBinding3.installUI;
                    h_2.m(installUI, "binding.installUI");
                    BitmapUtils.setVisible(installUI, false);
                    StartBinding startBinding4 = startActivity.binding;
                    if (startBinding4 != null) {
                        FrameLayout layout3 = startBinding4.updateUI;
                        h_2.m(layout3, "binding.updateUI");
                        BitmapUtils.setVisible(layout3, false);
                        // This branch unregisters directly on appUpdateManager instead of calling
                        // unregisterUpdateListener. It removes the listener stored in
                        // startActivity.updateListener, which need not be this object. When the
                        // manager is null, nothing is unregistered.
                        AppUpdateManager updateManager = startActivity.appUpdateManager;
                        if (updateManager != null) {
                            InstallStateCallback listener = startActivity.updateListener;
                            synchronized (updateManager) {
                                updateManager.unregisterListener(listener);
                            }
                        }
                        return;
                    }
                    h_2.c0("binding");
                    throw null;
                }
                h_2.c0("binding");
                throw null;
            }
            // DOWNLOADED replaces the progress panel with installUI and keeps updateUI visible, so
            // the install action can be reached from the same container.
            StartBinding startBinding5 = startActivity.binding;
            if (startBinding5 != null) {
                RelativeLayout downloadUI = startBinding5.downloadUI;
                h_2.m(downloadUI, "binding.downloadUI");
                BitmapUtils.setVisible(downloadUI, false);
                StartBinding startBinding6 = startActivity.binding;
                if (startBinding6 != null) {
                    LinearLayout installUI2 = startBinding6.installUI;
                    h_2.m(installUI2, "binding.installUI");
                    BitmapUtils.setVisible(installUI2, true);
                    StartBinding startBinding7 = startActivity.binding;
                    if (startBinding7 != null) {
                        FrameLayout layout4 = startBinding7.updateUI;
                        h_2.m(layout4, "binding.updateUI");
                        BitmapUtils.setVisible(layout4, true);
                        return;
                    }
                    h_2.c0("binding");
                    throw null;
                }
                h_2.c0("binding");
                throw null;
            }
            h_2.c0("binding");
            throw null;
        }
        // Both byte counts are read before the try block, so a failure while drawing the bar falls
        // into the reset path below.
        long bytesDownloaded = state.bytesDownloaded();
        long totalBytes = state.totalBytesToDownload();
        try {
            StartBinding startBinding8 = startActivity.binding;
            if (startBinding8 != null) {
                FrameLayout updateUI = startBinding8.updateUI;
                // Visibility 8 is View.GONE. The first DOWNLOADING event finds updateUI hidden, so
                // it sets the bar's maximum to 100, writes a 0 label and shows both panels. Later
                // events skip this setup because updateUI is already visible.
                if (updateUI.getVisibility() == 8) {
                    startBinding8.progressBar.setMax(100);
                    startBinding8.progressText.setText(startActivity.getString(R.string.int_val, 0));
                    StartBinding startBinding9 = startActivity.binding;
                    if (startBinding9 != null) {
                        RelativeLayout downloadUI2 = startBinding9.downloadUI;
                        h_2.m(downloadUI2, "binding.downloadUI");
                        BitmapUtils.setVisible(downloadUI2, true);
                        BitmapUtils.setVisible(updateUI, true);
                    } else {
                        h_2.c0("binding");
                        throw null;
                    }
                }
                // The product is computed in long before the division, which prevents int overflow
                // for large files. For example, 5,000,000 of 20,000,000 bytes gives 500,000,000 /
                // 20,000,000 = 25. A total of 0 throws ArithmeticException, which the catch below
                // handles.
                int percent = (int) ((100 * bytesDownloaded) / totalBytes);
                startBinding8.progressText.setText(startActivity.getString(R.string.int_val, Integer.valueOf(percent)));
                startBinding8.progressBar.setProgress(percent);
                return;
            }
            h_2.c0("binding");
            throw null;
        } catch (Exception e) {
            // Any exception in the progress update, including division by a zero total, sets the
            // label back to 0 and the bar back to 0. The binding checks stay in place, so a null
            // binding still throws.
            e.printStackTrace();
            StartBinding startBinding10 = startActivity.binding;
            if (startBinding10 != null) {
                String string = startActivity.getString(R.string.int_val, 0);
                TextView textView = startBinding10.progressText;
                textView.setText(string);
                StartBinding startBinding11 = startActivity.binding;
                if (startBinding11 != null) {
                    startBinding11.progressBar.setProgress(0);
                } else {
                    h_2.c0("binding");
                    throw null;
                }
            } else {
                h_2.c0("binding");
                throw null;
            }
        }
    }
}
