/*
 * Finds the start screen's views once, when the binding is built, and keeps them in final fields
 * so callers reach them without further lookups. Every lookup goes through find, which throws at
 * once and names the missing id. A layout that lacks any listed view therefore fails when the
 * binding is made, not later where the view is used. The constructor is protected, so instances
 * come from a subclass that passes in the inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pn.circleprofilepicture.R;

/**
 * Binding of layout/activity_start: the start screen's menu, ads, seasonal effects and update bar
 * (the views; ActivityStartBinding adds bind/inflate).
 */
public class StartBinding implements ViewBinding {
    public final View root;
    public final Button btnBlur;
    public final Button btnCustomBG;
    public final Button btnDynBackground;
    public final Button btnHID;
    public final Button btnIG;
    public final Button btnInstall;
    public final Button btnKite;
    public final Button btnLogin;
    public final Button btnMothersDay;
    public final Button btnNewYear;
    public final Button btnRD26Jan;
    public final Button btnSettings;
    public final Button btnShape;
    public final Button btnShapeBackground;
    public final Button btnThankU;
    public final Button btnUniqueBG;
    public final Button btnXmas;
    public final Button btnshss;
    public final RelativeLayout downloadUI;
    public final FrameLayout flAdContainer;
    public final FrameLayout flBGEffect;
    public final LinearLayout hudInProgress;
    public final LinearLayout installUI;
    public final LinearLayout llMenu;
    public final FrameLayout nativeAdContainer;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final View tempContainer;
    public final TextView txtVersion;
    public final FrameLayout updateUI;

    /**
     * Runs the lookups in field order. The first missing id stops construction, so later fields
     * are never reached and no half-built binding escapes.
     */
    protected StartBinding(View root) {
        this.root = root;
        btnBlur = find(root, R.id.btnBlur);
        btnCustomBG = find(root, R.id.btnCustomBG);
        btnDynBackground = find(root, R.id.btnDynBackground);
        btnHID = find(root, R.id.btnHID);
        btnIG = find(root, R.id.btnIG);
        btnInstall = find(root, R.id.btnInstall);
        btnKite = find(root, R.id.btnKite);
        btnLogin = find(root, R.id.btnLogin);
        btnMothersDay = find(root, R.id.btnMothersDay);
        btnNewYear = find(root, R.id.btnNewYear);
        btnRD26Jan = find(root, R.id.btnRD26Jan);
        btnSettings = find(root, R.id.btnSettings);
        btnShape = find(root, R.id.btnShape);
        btnShapeBackground = find(root, R.id.btnShapeBackground);
        btnThankU = find(root, R.id.btnThankU);
        btnUniqueBG = find(root, R.id.btnUniqueBG);
        btnXmas = find(root, R.id.btnXmas);
        btnshss = find(root, R.id.btnshss);
        downloadUI = find(root, R.id.downloadUI);
        flAdContainer = find(root, R.id.flAdContainer);
        flBGEffect = find(root, R.id.flBGEffect);
        hudInProgress = find(root, R.id.hudInProgress);
        installUI = find(root, R.id.installUI);
        llMenu = find(root, R.id.llMenu);
        nativeAdContainer = find(root, R.id.nativeAdContainer);
        progressBar = find(root, R.id.progressBar);
        progressText = find(root, R.id.progressText);
        tempContainer = find(root, R.id.tempContainer);
        txtVersion = find(root, R.id.txtVersion);
        updateUI = find(root, R.id.updateUI);
    }

    /**
     * The cast is unchecked because T is erased. A view whose class differs from the field's type
     * fails with ClassCastException at the assignment in the constructor, not here.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // Searches the views below root rather than root itself, so an id carried only by root
        // counts as missing.
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message names the id by its resource name, for example <package>:id/btnBlur.
            // getResourceName itself throws Resources.NotFoundException for an id the resources do
            // not know.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
