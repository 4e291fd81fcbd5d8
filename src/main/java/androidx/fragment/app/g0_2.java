package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.DiscardDialog;
import app.dialogs.ExitDialog;

import com.google.android.gms.ads.nativead.NativeAd;
import com.pn.circleprofilepicture.BlurActivity;
import com.pn.circleprofilepicture.EditImageActivity;
import com.pn.circleprofilepicture.HIDActivity;
import com.pn.circleprofilepicture.KiteActivity;
import com.pn.circleprofilepicture.NewYearActivity;
import com.pn.circleprofilepicture.RD26JanActivity;
import com.pn.circleprofilepicture.SHSSActivity;
import com.pn.circleprofilepicture.ShapeBackgroundActivity;
import com.pn.circleprofilepicture.StartActivity;
import com.pn.circleprofilepicture.ThankUActivity;
import com.pn.circleprofilepicture.UniqueBackgroundActivity;
import com.pn.circleprofilepicture.XmasBgActivity;

import kotlin.Unit;

/**
 * The back-press handler that every screen registers as {@code new g0_2(activity, index)}. The start
 * screen (14) asks before leaving the app (ExitDialog); the share screen (13) just closes; every
 * editor and theme screen asks before dropping the unsaved picture (DiscardDialog) and closes on
 * confirm. The sheets show the native ad the screen holds, if any.
 */
public final class g0_2 extends OnBackPressedCallback {
    public final Activity activity;
    public final int index;

    public g0_2(Activity activity, int index) {
        super(true);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void handleOnBackPressed() {
        switch (index) {
            case 13:
                activity.finish();
                return;
            case 14: {
                StartActivity start = (StartActivity) activity;
                new ExitDialog(start.adHelper, this::finishActivity)
                        .show(start.getSupportFragmentManager(), "ExitDialog");
                return;
            }
            default:
                new DiscardDialog(heldNativeAd(), this::finishActivity)
                        .show(((AppCompatActivity) activity).getSupportFragmentManager(), "DiscardDialog");
        }
    }

    private Unit finishActivity() {
        activity.finish();
        return Unit.INSTANCE;
    }

    /** The native ad the editor screen keeps for this sheet, or null. */
    private NativeAd heldNativeAd() {
        switch (index) {
            case 2:
                return ((BlurActivity) activity).nativeAdView;
            case 4:
                return ((EditImageActivity) activity).extraHelper;
            case 5:
                return ((HIDActivity) activity).adManager;
            case 7:
                return ((KiteActivity) activity).extraHelper;
            case 9:
                return ((NewYearActivity) activity).mediaLoader;
            case 10:
                return ((RD26JanActivity) activity).nativeAd;
            case 11:
                return ((SHSSActivity) activity).mediaHelper;
            case 12:
                return ((ShapeBackgroundActivity) activity).adLoader;
            case 15:
                return ((ThankUActivity) activity).helper;
            case 16:
                return ((UniqueBackgroundActivity) activity).nativeAd;
            case 17:
                return ((XmasBgActivity) activity).extraHelper;
            default:
                return null;
        }
    }
}
