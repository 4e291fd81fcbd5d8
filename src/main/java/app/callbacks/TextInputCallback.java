/*
 * Serves several theme-editing screens in two roles, and kind picks the screen class for each
 * role. As a text listener it styles entered text with the chosen colour and adds it to that
 * screen's photo editor. For Kite and RD26Jan screens it also sets horizontal text padding. As a
 * save listener it clears the screen's busy LiveData. On success it returns the saved file to the
 * caller and finishes; on failure it shows an error and stays open.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.editor.TextInputListener;
import app.text.TextStyle;
import photo.filter.PhotoEditor;
import photo.filter.SelectionListener;

import b6.h_2;
import com.pn.circleprofilepicture.BasicBackgroundActivity;
import com.pn.circleprofilepicture.CustomBgActivity;
import com.pn.circleprofilepicture.HIDActivity;
import com.pn.circleprofilepicture.KiteActivity;
import com.pn.circleprofilepicture.MothersDayActivity;
import com.pn.circleprofilepicture.NewYearActivity;
import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.RD26JanActivity;
import com.pn.circleprofilepicture.UniqueBackgroundActivity;
import com.pn.circleprofilepicture.XmasBgActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * As a text listener, kind 0 casts target to CustomBgActivity, 1 to KiteActivity and any other
 * kind to RD26JanActivity. Any other type throws on cast. As the save listener of a theme screen,
 * kind names the screen: 0 Basic, 1 CustomBg, 2 HID, 3 Kite, 4 MothersDay, 5 NewYear, 6 RD26Jan,
 * 7 Unique, 8 Xmas.
 */
public final class TextInputCallback implements SelectionListener, TextInputListener {
    public final int kind;
    public final AppCompatActivity target;

    public TextInputCallback(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTextEntered(int color, String inputText) {
        switch (kind) {
            case 0: {
                // Each entry gets a fresh TextStyle that sets only the colour. Every other value
                // keeps the TextStyle default.
                TextStyle style = new TextStyle();
                style.setColor(color);
                CustomBgActivity customBgActivity = (CustomBgActivity) target;
                PhotoEditor photoEditor = customBgActivity.photoEditor;
                if (photoEditor != null) {
                    photoEditor.addText(inputText, style);
                } else {
                    // A CustomBgActivity without an editor throws here. The Kite and RD26Jan
                    // branches skip a missing editor without error.
                    Intrinsics.throwUninitializedPropertyAccessException("mPhotoEditor");
                }
                break;
            }
            case 1: {
                TextStyle style = new TextStyle();
                style.setColor(color);
                KiteActivity kiteActivity = (KiteActivity) target;
                int defaultValue = KiteActivity.DEFAULT_INT;
                PhotoEditor photoEditor = kiteActivity.photoEditor;
                if (photoEditor != null) {
                    photoEditor.addText(inputText, style);
                }

                PhotoEditor paddedEditor = kiteActivity.photoEditor;
                if (paddedEditor != null) {
                    // Padding is applied after the text is added, to the left and right only. A
                    // textPadding of 16 gives (16, 0, 16, 0).
                    int padding = kiteActivity.textPadding;
                    paddedEditor.setTextPadding(padding, 0, padding, 0);
                }
                break;
            }
            default: {
                TextStyle style = new TextStyle();
                style.setColor(color);
                RD26JanActivity rdActivity = (RD26JanActivity) target;
                int zero = RD26JanActivity.zero;
                PhotoEditor photoEditor = rdActivity.photoEditor;
                if (photoEditor != null) {
                    photoEditor.addText(inputText, style);
                }

                PhotoEditor paddedEditor = rdActivity.photoEditor;
                if (paddedEditor != null) {
                    // Same padding step as the Kite branch, using the RD26Jan screen's
                    // textPadding.
                    int padding = rdActivity.textPadding;
                    paddedEditor.setTextPadding(padding, 0, padding, 0);
                }
                break;
            }
        }
    }

    /** The screen's busy flag, which its save set to TRUE. */
    private MutableLiveData<Boolean> busyState() {
        // Each screen names its busy flag differently, so this switch maps kind to the right
        // field. Every kind above 7 maps to XmasBgActivity. A target of another class throws
        // ClassCastException.
        switch (kind) {
            case 0: return ((BasicBackgroundActivity) target).permissionState;
            case 1: return ((CustomBgActivity) target).loadingState;
            case 2: return ((HIDActivity) target).saveInProgress;
            case 3: return ((KiteActivity) target).ld;
            case 4: return ((MothersDayActivity) target).loadingState;
            case 5: return ((NewYearActivity) target).busyState;
            case 6: return ((RD26JanActivity) target).loadingState;
            case 7: return ((UniqueBackgroundActivity) target).permissionGranted;
            default: return ((XmasBgActivity) target).loadingState;
        }
    }

    /** The saved picture goes back to the starting screen, which opens it for sharing. */
    @Override
    public void onSuccess(String path, Uri uri) {
        // The busy flag is cleared first, then the result is set and the screen finishes.
        busyState().setValue(Boolean.FALSE);
        Intent intent = new Intent();
        intent.putExtra("path", path);
        // A null uri leaves only the "path" extra. Otherwise the uri travels both as a string
        // extra and as the intent data.
        if (uri != null) {
            intent.putExtra("uri", uri.toString());
            intent.setData(uri);
        }
        // setResult comes before finish because the result is handed back when the activity
        // finishes.
        target.setResult(AppCompatActivity.RESULT_OK, intent);
        target.finish();
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        busyState().setValue(Boolean.FALSE);
        // Unlike onSuccess, the screen is not finished.
        h_2.T(target, target.getString(R.string.something_happen_wrong));
    }
}
