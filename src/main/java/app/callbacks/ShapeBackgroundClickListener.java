/*
 * Serves several buttons of ShapeBackgroundActivity, with the action code fixed at construction
 * choosing the behavior. Code 0 goes back, 1 checks permission and saves, 2 redraws the
 * background, 3 opens an editor for the current background type, and any other value shows an
 * add-more popup menu. Each instance works on the same activity fields, such as backgroundType and
 * toolbar, so the effects of one button are seen by the others.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.DialogFragment;

import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.ShapeBackgroundActivity;

import app.editor.ColorPickerDialog;
import app.editor.GradientFragment;
import app.editor.RadialGradientFragment;
import app.editor.StripeShapeSheet;
import app.editor.SweepShapeFragment;

import b6.h_2;

public final class ShapeBackgroundClickListener implements View.OnClickListener {
    public final int action;
    public final ShapeBackgroundActivity activity;

    public ShapeBackgroundClickListener(ShapeBackgroundActivity shapeBackgroundActivity, int i) {
    	this.action = i;
        this.activity = shapeBackgroundActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    	// Every action code above 3 reaches the popup branch, so codes 4 and 99 behave the same.
    	int c = action;
    	
    	switch (c) {
    	
    	case 0:
    	low1(view);
    	break;
    	
    	case 1:
    	low2();
    	break;
    	
    	case 2:
    	low3();
    	break;
    	
    	case 3:
    	low4();
    	break;
    	
    	default:
    	low5(view);
    	break;
    	
    	}
    }
    
    private void low1(View it){
    	ShapeBackgroundActivity shapeBackgroundActivity = this.activity;
        int i = ShapeBackgroundActivity.DEFAULT_VALUE;
        h_2.n(shapeBackgroundActivity, "this$0");
        shapeBackgroundActivity.getOnBackPressedDispatcher().onBackPressed();
    }
    
    private void low2(){
    	ShapeBackgroundActivity shapeBackgroundActivity = this.activity;
        int i = ShapeBackgroundActivity.DEFAULT_VALUE;
        h_2.n(shapeBackgroundActivity, "this$0");
        shapeBackgroundActivity.checkPermissionAndSave();
    }
    
    private void low3(){
    	ShapeBackgroundActivity shapeBackgroundActivity = this.activity;
        int i = ShapeBackgroundActivity.DEFAULT_VALUE;
        h_2.n(shapeBackgroundActivity, "this$0");
        shapeBackgroundActivity.drawBackground();
    }
    
    private void low4(){
    	ShapeBackgroundActivity shapeBackgroundActivity = this.activity;
        DialogFragment rCV = null;
        int i = ShapeBackgroundActivity.DEFAULT_VALUE;
        h_2.n(shapeBackgroundActivity, "this$0");

        // The switch uses GradientType ordinal numbers. Linear (1), Radial (2), Sweep (3) and
        // Stripe (4) open their matching editor fragments, while Color (0) and Blur (5) both fall
        // to the color picker. Reordering the enum would change which editor opens.
        switch (shapeBackgroundActivity.backgroundType.ordinal()) {
            case 1:
                rCV = new GradientFragment();
                rCV.show(shapeBackgroundActivity.getSupportFragmentManager(), "linear_dialog");
                break;
            case 2:
                rCV = new RadialGradientFragment();
                rCV.show(shapeBackgroundActivity.getSupportFragmentManager(), "radial_dialog");
                break;
            case 3:
                rCV = new SweepShapeFragment();
                rCV.show(shapeBackgroundActivity.getSupportFragmentManager(), "sweep_dialog");
                break;
            case 4:
                rCV = new StripeShapeSheet();
                rCV.show(shapeBackgroundActivity.getSupportFragmentManager(), "stripe_dialog");
                break;
            default:
                // The color picker starts from the view model's current color, which must already
                // be set. It reports the chosen color through a ShapeBackgroundCallback2 created
                // with code 8.
                Object d = shapeBackgroundActivity.getViewModel().colorLiveData.getValue();
                h_2.k(d);
                int intValue = ((Number) d).intValue();
                ShapeBackgroundCallback2 shapeBackgroundCallback2 = new ShapeBackgroundCallback2(shapeBackgroundActivity, 8);
                rCV = new ColorPickerDialog(intValue, shapeBackgroundCallback2);
                rCV.show(shapeBackgroundActivity.getSupportFragmentManager(), "color_picker");
                break;
        }
    }

    private void low5(View it){
    	ShapeBackgroundActivity shapeBackgroundActivity = this.activity;
        int i = ShapeBackgroundActivity.DEFAULT_VALUE;
        h_2.n(shapeBackgroundActivity, "this$0");

        h_2.m(it, "it");
        // The popup is built and inflated only on the first click, then kept in the activity's
        // toolbar field. Later clicks reuse the same menu and listener, still anchored to the view
        // from that first click.
        if (shapeBackgroundActivity.toolbar == null) {
            PopupMenu popupMenu = new PopupMenu(shapeBackgroundActivity, it);
            shapeBackgroundActivity.toolbar = popupMenu;
            popupMenu.getMenuInflater().inflate(R.menu.shape_add_more_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new ShapeBackgroundCallback(shapeBackgroundActivity));
        }
        PopupMenu straightPopupMenu = shapeBackgroundActivity.toolbar;
        if (straightPopupMenu != null) {
            // Show the popup unless it is already showing; without an anchor it cannot be shown.
            straightPopupMenu.show();
        }
    }
    
}
