/*
 * Holds direct references to the adjust screen's views. The constructor sets each one once, and
 * none of them changes afterwards. The class looks nothing up itself, so the code that builds it
 * must find every view in the inflated layout first and pass it in. Unlike StartBinding and
 * SubmenuBinding, it does not implement ViewBinding and has no getRoot, so callers read root
 * directly.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pn.circleprofilepicture.customviews.StartPointSeekBar;

/** Binding of layout/frag_adjust (AdjustFragment): one tool row per tab, each a slider and its value label. */
public final class PreviewBinding2 {
    public final RelativeLayout root;
    /**
     * Each *Tool row goes with the slider and label that share its stem: for example,
     * brightnessTool goes with sbBrightness and txtBrightnessVal. Keep the three in step when
     * adding or removing a tool.
     */
    public final LinearLayout brightnessTool;
    public final ImageButton btnCancel;
    public final ImageButton btnSave;
    public final LinearLayout contrastTool;
    public final LinearLayout exposureTool;
    public final LinearLayout hueTool;
    public final ImageView imgPreview;
    public final LinearLayout lightnessTool;
    /**
     * processing is a TextView like the value labels, but it has no slider or tool row of its own.
     */
    public final TextView processing;
    public final LinearLayout satTool;
    public final StartPointSeekBar sbBrightness;
    public final StartPointSeekBar sbContrast;
    public final StartPointSeekBar sbExposure;
    public final StartPointSeekBar sbHue;
    public final StartPointSeekBar sbLightness;
    public final StartPointSeekBar sbSat;
    public final StartPointSeekBar sbTemperature;
    public final StartPointSeekBar sbTint;
    public final TabLayout tabLayout;
    public final LinearLayout temperatureTool;
    public final LinearLayout tintTool;
    /**
     * The value labels are plain TextViews and nothing here links a label to its slider. Code that
     * moves a slider must set the label text itself.
     */
    public final TextView txtBrightnessVal;
    public final TextView txtContrastVal;
    public final TextView txtExposureVal;
    public final TextView txtHueVal;
    public final TextView txtLightnessVal;
    public final TextView txtSatVal;
    public final TextView txtTemperatureVal;
    public final TextView txtTintVal;
    public final TextView txtTitle;

    /**
     * Stores each argument as given, with no null check and no lookup. The parameters follow field
     * order, which is alphabetical after root, and many share a type. Passing two LinearLayouts in
     * swapped order, such as contrastTool and exposureTool, still compiles but binds each field to
     * the other row.
     */
    public PreviewBinding2(RelativeLayout root, LinearLayout brightnessTool, ImageButton btnCancel, ImageButton btnSave,
            LinearLayout contrastTool, LinearLayout exposureTool, LinearLayout hueTool, ImageView imgPreview,
            LinearLayout lightnessTool, TextView processing, LinearLayout satTool, StartPointSeekBar sbBrightness,
            StartPointSeekBar sbContrast, StartPointSeekBar sbExposure, StartPointSeekBar sbHue,
            StartPointSeekBar sbLightness, StartPointSeekBar sbSat, StartPointSeekBar sbTemperature,
            StartPointSeekBar sbTint, TabLayout tabLayout, LinearLayout temperatureTool, LinearLayout tintTool,
            TextView txtBrightnessVal, TextView txtContrastVal, TextView txtExposureVal, TextView txtHueVal,
            TextView txtLightnessVal, TextView txtSatVal, TextView txtTemperatureVal, TextView txtTintVal,
            TextView txtTitle) {
        this.root = root;
        this.brightnessTool = brightnessTool;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.contrastTool = contrastTool;
        this.exposureTool = exposureTool;
        this.hueTool = hueTool;
        this.imgPreview = imgPreview;
        this.lightnessTool = lightnessTool;
        this.processing = processing;
        this.satTool = satTool;
        this.sbBrightness = sbBrightness;
        this.sbContrast = sbContrast;
        this.sbExposure = sbExposure;
        this.sbHue = sbHue;
        this.sbLightness = sbLightness;
        this.sbSat = sbSat;
        this.sbTemperature = sbTemperature;
        this.sbTint = sbTint;
        this.tabLayout = tabLayout;
        this.temperatureTool = temperatureTool;
        this.tintTool = tintTool;
        this.txtBrightnessVal = txtBrightnessVal;
        this.txtContrastVal = txtContrastVal;
        this.txtExposureVal = txtExposureVal;
        this.txtHueVal = txtHueVal;
        this.txtLightnessVal = txtLightnessVal;
        this.txtSatVal = txtSatVal;
        this.txtTemperatureVal = txtTemperatureVal;
        this.txtTintVal = txtTintVal;
        this.txtTitle = txtTitle;
    }
}
