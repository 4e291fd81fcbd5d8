/*
 * Holds references to the editor submenu's views. The constructor stores each one once, and none
 * of them changes afterwards. The class looks nothing up itself: the code that builds it must find
 * every view in the inflated layout and pass it in. getRoot hands back rootView, so the binding
 * can be used wherever a ViewBinding is expected.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout/frag_submenu: the four button groups of the editor's submenus. */
public final class SubmenuBinding implements ViewBinding {
    /**
     * This field is named rootView here but root in the other two bindings, so callers that read
     * it directly must use this name.
     */
    public final RelativeLayout rootView;
    /**
     * adjustControl, borderControl, effectsControl and overlayControl are the groups. Nothing here
     * records which buttons sit in which group, so showing or hiding a group is up to the caller.
     */
    public final GridLayout adjustControl;
    public final GridLayout borderControl;
    public final Button btnAdjustment;
    public final Button btnArcBorder;
    public final Button btnAutoFix;
    public final Button btnBokeh;
    public final Button btnBorder;
    /**
     * btnCancel is the only ImageButton; every other btn field is a Button.
     */
    public final ImageButton btnCancel;
    public final Button btnColorBW;
    public final Button btnColorBalance;
    public final Button btnColorRotate;
    public final Button btnColorize;
    public final Button btnCrossProcess;
    public final Button btnDocumentary;
    public final Button btnEffect;
    public final Button btnGrunge;
    public final Button btnLighting;
    public final Button btnLinient;
    public final Button btnLomoish;
    public final Button btnMultiClrBorder;
    public final Button btnNeonBorder;
    public final Button btnOverlay;
    public final Button btnPOSTERIZE;
    public final Button btnRadient;
    public final Button btnRotate;
    public final Button btnS1;
    public final Button btnS2;
    public final Button btnScribbles;
    public final Button btnSplits;
    public final Button btnSweepient;
    public final GridLayout effectsControl;
    public final ImageView imgPreview;
    public final GridLayout overlayControl;
    public final TextView title;

    /**
     * Takes the views in field order, and many of them are Buttons. Swapping two same-typed
     * arguments, such as btnS1 and btnS2, compiles but wires each field to the other view. No
     * argument is checked for null.
     */
    public SubmenuBinding(RelativeLayout rootView, GridLayout adjustControl, GridLayout borderControl, Button btnAdjustment, Button btnArcBorder, Button btnAutoFix, Button btnBokeh, Button btnBorder, ImageButton btnCancel, Button btnColorBW, Button btnColorBalance, Button btnColorRotate, Button btnColorize, Button btnCrossProcess, Button btnDocumentary, Button btnEffect, Button btnGrunge, Button btnLighting, Button btnLinient, Button btnLomoish, Button btnMultiClrBorder, Button btnNeonBorder, Button btnOverlay, Button btnPOSTERIZE, Button btnRadient, Button btnRotate, Button btnS1, Button btnS2, Button btnScribbles, Button btnSplits, Button btnSweepient, GridLayout effectsControl, ImageView imgPreview, GridLayout overlayControl, TextView title) {
        this.rootView = rootView;
        this.adjustControl = adjustControl;
        this.borderControl = borderControl;
        this.btnAdjustment = btnAdjustment;
        this.btnArcBorder = btnArcBorder;
        this.btnAutoFix = btnAutoFix;
        this.btnBokeh = btnBokeh;
        this.btnBorder = btnBorder;
        this.btnCancel = btnCancel;
        this.btnColorBW = btnColorBW;
        this.btnColorBalance = btnColorBalance;
        this.btnColorRotate = btnColorRotate;
        this.btnColorize = btnColorize;
        this.btnCrossProcess = btnCrossProcess;
        this.btnDocumentary = btnDocumentary;
        this.btnEffect = btnEffect;
        this.btnGrunge = btnGrunge;
        this.btnLighting = btnLighting;
        this.btnLinient = btnLinient;
        this.btnLomoish = btnLomoish;
        this.btnMultiClrBorder = btnMultiClrBorder;
        this.btnNeonBorder = btnNeonBorder;
        this.btnOverlay = btnOverlay;
        this.btnPOSTERIZE = btnPOSTERIZE;
        this.btnRadient = btnRadient;
        this.btnRotate = btnRotate;
        this.btnS1 = btnS1;
        this.btnS2 = btnS2;
        this.btnScribbles = btnScribbles;
        this.btnSplits = btnSplits;
        this.btnSweepient = btnSweepient;
        this.effectsControl = effectsControl;
        this.imgPreview = imgPreview;
        this.overlayControl = overlayControl;
        this.title = title;
    }

    /**
     * Returns RelativeLayout rather than View. This covariant override spares callers a cast when
     * they need layout-specific calls.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
