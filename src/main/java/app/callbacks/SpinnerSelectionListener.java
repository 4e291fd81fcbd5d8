/*
 * Handles spinner selections for five different screens, with the kind code given at construction
 * choosing which one. The target field holds the screen, and items holds the data the choice is
 * read from: a GradientType array, a Spinner or a list of mode names. Four branches skip one
 * callback while a flag on the target is set, clearing the flag as they do. After that, each
 * choice is turned into an enum value and the target redraws its result.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import androidx.lifecycle.MutableLiveData;

import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.ShapeBackgroundActivity;

import app.editor.NeonBorderFragment;
import app.editor.NeonColorDialog;
import app.editor.NeonColorDialogBinding;
import app.editor.OverlayFragment;
import app.editor.RadientFragment;
import app.gradient.model.GradientSettings;
import app.persistence.query.ColorFilterUtil;
import app.listeners.OnItemSelectedAdapter;
import app.viewmodel.EditViewModel;
import b6.h_2;

import java.util.ArrayList;

public final class SpinnerSelectionListener extends OnItemSelectedAdapter {
    public final int kind;
    /**
     * Both fields are typed Object and cast inside each branch, so the pair passed to the
     * constructor must match the kind. A mismatch fails with ClassCastException on the first
     * selection.
     */
    public final Object target;
    public final Object items;

    public SpinnerSelectionListener(int i, Object obj1, Object obj2) {
    	this.kind = i;
        this.target = obj1;
        this.items = obj2;
    }

    @Override // app.listeners.OnItemSelectedAdapter
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
    	
    	// Kind 0 sets the shape background type, 1 the neon border blur style, 2 the neon gradient
    	// style and 3 the overlay blend mode. Any other kind sets the gradient tile mode.
    	int c = kind;
    	
    	switch (c) {
    		case 0:
		        low1(adapterView, view, i, j);
		        break;
		        
		    case 1:
		        low2(adapterView, view, i, j);
		        break;
		        
		     case 2:
		        low3(adapterView, view, i, j);
		        break;
		        
		     case 3:
		        low4(adapterView, view, i, j);
		        break;
		        
		    default:
		        low5(adapterView, view, i, j);
		        break;
    	}
    }
    
    private void low1(AdapterView adapterView, View view, int i, long j){
            ShapeBackgroundActivity shapeBackgroundActivity = (ShapeBackgroundActivity) this.target;
            // Position i indexes the array directly, so the spinner entries must be in the same
            // order as the array. If the array is GradientType.values(), position 2 selects
            // Radial.
            shapeBackgroundActivity.backgroundType = ((GradientType[]) this.items)[i];
            shapeBackgroundActivity.drawBackground();
    }
    
    private void low2(AdapterView adapterView, View view, int i, long j){
    	NeonBorderFragment neonBorderFragment = (NeonBorderFragment) this.target;
            if (neonBorderFragment.isForTextView) {
                neonBorderFragment.isForTextView = false;
                return;
            }
            // The displayed text must exactly match a BlurMaskFilter.Blur constant name such as
            // NORMAL or OUTER. Otherwise valueOf throws IllegalArgumentException.
            neonBorderFragment.blurStyle = BlurMaskFilter.Blur.valueOf(((Spinner) this.items).getSelectedItem().toString());
            neonBorderFragment.drawBorder();
    }
    
    private void low3(AdapterView adapterView, View view, int i, long j){
    	NeonColorDialog neonColorDialog = (NeonColorDialog) this.target;
        if (neonColorDialog.enabled) {
            neonColorDialog.enabled = false;
            return;
        }
        NeonColorDialogBinding neonColorBinding = neonColorDialog.binding;
        h_2.k(neonColorBinding);
        // The direction button only applies to the linear style.
        ((Button) neonColorBinding.btnDirection).setEnabled(h_2.f(((Spinner) this.items).getSelectedItem().toString(), neonColorDialog.getString(R.string.linear)));
        // The selected text is published to the view model's gradientType LiveData, so its
        // observers receive the new style.
        EditViewModel k = (EditViewModel) neonColorDialog.viewModel.getValue();
        k.gradientType.setValue(((Spinner) this.items).getSelectedItem().toString());
    }
    
    private void low4(AdapterView adapterView, View view, int i, long j){
    	OverlayFragment overlayFragment = (OverlayFragment) this.target;
            if (overlayFragment.blendEnabled) {
                overlayFragment.blendEnabled = false;
                return;
            }
            // The same naming rule holds here: the text must be a PorterDuff.Mode constant name
            // such as MULTIPLY.
            overlayFragment.blendMode = PorterDuff.Mode.valueOf(((Spinner) this.items).getSelectedItem().toString());
            // The overlay is composed again from the current edit bitmap, which must already be
            // set.
            Object d = overlayFragment.editBitmap.getValue();
            h_2.k(d);
            OverlayFragment.composeOverlay(overlayFragment, (Bitmap) d);
    }
    
    private void low5(AdapterView adapterView, View view, int i, long j){
    	RadientFragment radientFragment = (RadientFragment) this.target;
            if (radientFragment.firstLoad) {
                radientFragment.firstLoad = false;
                return;
            }
            // Here i indexes the list of mode names. For a list CLAMP, REPEAT, MIRROR, an i of 1
            // gives REPEAT.
            Object obj = ((ArrayList) this.items).get(i);
            h_2.m(obj, "modeList[i]");
            Shader.TileMode valueOf = Shader.TileMode.valueOf((String) obj);
            GradientSettings gradientSettings = radientFragment.gradientView;
            gradientSettings.setTileMode(valueOf);
            MutableLiveData<Bitmap> a0Var = radientFragment.bitmapLiveData;
            // A null preview bitmap skips the update and reaches the throw below.
            Bitmap bitmap = radientFragment.previewBitmap;
            if (bitmap != null) {
                Object colors = radientFragment.getViewModel().colors.getValue();
                h_2.k(colors);
                int[] colorArray = (int[]) colors;
                radientFragment.colorState.getClass();
                // The gradient is applied to the preview bitmap each time, not to the previous
                // result. The output is copied to a mutable ARGB_8888 bitmap before it is posted
                // to bitmapLiveData.
                a0Var.setValue(Bitmap.createBitmap(ColorFilterUtil.applyGradient(bitmap, gradientSettings, colorArray)).copy(Bitmap.Config.ARGB_8888, true));
            } else {
                h_2.c0("originBmp");
                throw null;
            }
    }
    
}
