/*
 * Hides a screen's editing controls while the user presses on it and brings them back on release,
 * for five screens picked by the kind fixed at construction. Each case casts the target to its
 * screen type and, on ACTION_DOWN, calls fadeView with 1.0 and 0.0 on a control toolbar, a custom
 * toolbar and a toggle button; on ACTION_UP or ACTION_CANCEL it calls fadeView with 0.0 and 1.0 on
 * the same three. The binding is read and null-checked again before each view. Every path returns
 * true.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pn.circleprofilepicture.ShapeBackgroundActivity;

import app.base.NullChecks;
import app.ui.binding.AdjustPanelBinding;
import app.ui.binding.FilterPanelBinding;
import app.ui.binding.NeonBorderBinding;
import app.ui.binding.EditImageBinding;
import app.ui.binding.MainLayoutBinding;
import app.editor.ArcBorderFragment;
import app.editor.BorderFragment2;
import app.editor.MultiColorBorderFragment;
import app.editor.NeonBorderFragment;
import app.util.BitmapUtils;

public final class TouchDispatcher implements View.OnTouchListener {
  
  /**
   * Picks the screen handled in onTouch; kinds 1 to 4 have their own cases and every other value
   * goes to the default.
   */
  public final int kind;
  /**
   * Its runtime type must match the kind, or the cast in onTouch throws ClassCastException on the
   * first touch.
   */
  public final Object target;

  public TouchDispatcher(Object obj, int kind) {
    this.kind = kind;
    this.target = obj;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // getAction is read unmasked, so a secondary pointer's down or up carries a different value,
    // matches no case and leaves the controls unchanged.
    int kind = this.kind;
    Object recipient = this.target;
    switch (kind) {
      case 1:
        // Kind 1 works on the shape background screen, whose binding calls its three controls
        // bottomLayout, scrollRoot and actionButton.
        ShapeBackgroundActivity backgroundActivity = (ShapeBackgroundActivity) recipient;
        int backgroundIndex = ShapeBackgroundActivity.initialValue;
        NullChecks.checkNotNullParameter(backgroundActivity, "this$0");
        
        // Press fades the three controls out and release or cancel fades them back in. Any other
        // action leaves their visibility as it is.
        int action = event.getAction();
        switch (action) {
          case MotionEvent.ACTION_DOWN:
            // Each view comes from the binding as it is at that step; a null binding throws at its
            // check before any further fade.
            MainLayoutBinding shapeBinding = backgroundActivity.binding;
            NullChecks.checkNotNull(shapeBinding);
            // bottomLayout is cast to LinearLayout, and actionButton below to ImageButton; another
            // view type there throws ClassCastException on press.
            LinearLayout controlToolbar = (LinearLayout) shapeBinding.bottomLayout;
            // The label passed to the check is fixed text naming the control's role, not the field
            // bottomLayout that is read.
            NullChecks.checkNotNullExpression(controlToolbar, "binding.controlToolbar");
            // Hide order is control toolbar, custom toolbar, then toggle button.
            BitmapUtils.fadeView(controlToolbar, 1.0f, 0.0f);
            shapeBinding = backgroundActivity.binding;
            NullChecks.checkNotNull(shapeBinding);
            RelativeLayout customToolbar = shapeBinding.scrollRoot;
            NullChecks.checkNotNullExpression(customToolbar, "binding.customToolbar");
            BitmapUtils.fadeView(customToolbar, 1.0f, 0.0f);
            shapeBinding = backgroundActivity.binding;
            NullChecks.checkNotNull(shapeBinding);
            ImageButton btnTogglePreview = (ImageButton) shapeBinding.actionButton;
            NullChecks.checkNotNullExpression(btnTogglePreview, "binding.btnTogglePreview");
            BitmapUtils.fadeView(btnTogglePreview, 1.0f, 0.0f);
            break;
                
          // CANCEL shares the UP branch, so a gesture taken over by a parent view still restores
          // the controls instead of leaving them hidden.
          case MotionEvent.ACTION_CANCEL:
          case MotionEvent.ACTION_UP:
            shapeBinding = backgroundActivity.binding;
            NullChecks.checkNotNull(shapeBinding);
            customToolbar = shapeBinding.scrollRoot;
            NullChecks.checkNotNullExpression(customToolbar, "binding.customToolbar");
            // Restore order differs from the hide order: custom toolbar first, then control
            // toolbar, then the button.
            BitmapUtils.fadeView(customToolbar, 0.0f, 1.0f);
            shapeBinding = backgroundActivity.binding;
            NullChecks.checkNotNull(shapeBinding);
            controlToolbar = (LinearLayout) shapeBinding.bottomLayout;
            NullChecks.checkNotNullExpression(controlToolbar, "binding.controlToolbar");
            BitmapUtils.fadeView(controlToolbar, 0.0f, 1.0f);
            shapeBinding = backgroundActivity.binding;
            NullChecks.checkNotNull(shapeBinding);
            btnTogglePreview = (ImageButton) shapeBinding.actionButton;
            NullChecks.checkNotNullExpression(btnTogglePreview, "binding.btnTogglePreview");
            BitmapUtils.fadeView(btnTogglePreview, 0.0f, 1.0f);
            break;
        }
        // Returning true for every action, unmatched ones included, consumes the event, so the
        // view's own touch handling does not run and later events of the gesture keep coming here.
        return true;

      case 2:
        // Kind 2 works on the arc border screen; its binding supplies container, rootLayout and
        // thirdButton for the control toolbar, custom toolbar and button roles.
        ArcBorderFragment adjustPanelFragment = (ArcBorderFragment) recipient;
        int adjustFlag = ArcBorderFragment.DEFAULT_START;
        NullChecks.checkNotNullParameter(adjustPanelFragment, "this$0");

        // Only DOWN, UP and CANCEL act. Every other action falls through with no change.
        int actionx = event.getAction();
        switch (actionx) {
          case MotionEvent.ACTION_DOWN:
            // Same hide sequence as kind 1, but no casts are needed because these binding fields
            // already have the view types assigned.
            AdjustPanelBinding adjustBinding = adjustPanelFragment.binding;
            NullChecks.checkNotNull(adjustBinding);
            LinearLayout controlToolbar = adjustBinding.container;
            NullChecks.checkNotNullExpression(controlToolbar, "binding.controlToolbar");
            BitmapUtils.fadeView(controlToolbar, 1.0f, 0.0f);

            adjustBinding = adjustPanelFragment.binding;
            NullChecks.checkNotNull(adjustBinding);
            RelativeLayout customToolbar = adjustBinding.rootLayout;
            NullChecks.checkNotNullExpression(customToolbar, "binding.customToolbar");
            BitmapUtils.fadeView(customToolbar, 1.0f, 0.0f);

            adjustBinding = adjustPanelFragment.binding;
            NullChecks.checkNotNull(adjustBinding);
            ImageButton btnTogglePreview = adjustBinding.thirdButton;
            NullChecks.checkNotNullExpression(btnTogglePreview, "binding.btnTogglePreview");
            BitmapUtils.fadeView(btnTogglePreview, 1.0f, 0.0f);
            break;
          case MotionEvent.ACTION_CANCEL:
          case MotionEvent.ACTION_UP:
            // Restores custom toolbar, control toolbar, then button, as in kind 1.
            adjustBinding = adjustPanelFragment.binding;
            NullChecks.checkNotNull(adjustBinding);
            customToolbar = adjustBinding.rootLayout;
            NullChecks.checkNotNullExpression(customToolbar, "binding.customToolbar");
            BitmapUtils.fadeView(customToolbar, 0.0f, 1.0f);

            adjustBinding = adjustPanelFragment.binding;
            NullChecks.checkNotNull(adjustBinding);
            controlToolbar = adjustBinding.container;
            NullChecks.checkNotNullExpression(controlToolbar, "binding.controlToolbar");
            BitmapUtils.fadeView(controlToolbar, 0.0f, 1.0f);

            adjustBinding = adjustPanelFragment.binding;
            NullChecks.checkNotNull(adjustBinding);
            btnTogglePreview = adjustBinding.thirdButton;
            NullChecks.checkNotNullExpression(btnTogglePreview, "binding.btnTogglePreview");
            BitmapUtils.fadeView(btnTogglePreview, 0.0f, 1.0f);
            break;
        }
        // Every event is consumed here too.
        return true;
    case 3:
        // Kind 3 works on the second border screen; its binding type differs from kind 2's but has
        // the same three field names.
        BorderFragment2 borderFragment2 = (BorderFragment2) recipient;
        int borderIndex = BorderFragment2.DEFAULT_INDEX;
        NullChecks.checkNotNullParameter(borderFragment2, "this$0");
        
        // As above, only DOWN, UP and CANCEL change visibility.
        int action2 = event.getAction();
        switch (action2) {
          case MotionEvent.ACTION_DOWN:
            // Hides control toolbar, custom toolbar, then button, re-reading the binding before
            // each.
            FilterPanelBinding borderBinding = borderFragment2.binding;
            NullChecks.checkNotNull(borderBinding);
            LinearLayout controlToolbar2 = borderBinding.container;
            NullChecks.checkNotNullExpression(controlToolbar2, "binding.controlToolbar");
            BitmapUtils.fadeView(controlToolbar2, 1.0f, 0.0f);
            borderBinding = borderFragment2.binding;
            NullChecks.checkNotNull(borderBinding);
            RelativeLayout customToolbar2 = borderBinding.rootLayout;
            NullChecks.checkNotNullExpression(customToolbar2, "binding.customToolbar");
            BitmapUtils.fadeView(customToolbar2, 1.0f, 0.0f);
            borderBinding = borderFragment2.binding;
            NullChecks.checkNotNull(borderBinding);
            ImageButton btnTogglePreview2 = borderBinding.thirdButton;
            NullChecks.checkNotNullExpression(btnTogglePreview2, "binding.btnTogglePreview");
            BitmapUtils.fadeView(btnTogglePreview2, 1.0f, 0.0f);
            break;
          case MotionEvent.ACTION_CANCEL:
          case MotionEvent.ACTION_UP:
            // Release brings the custom toolbar back first, as in every other kind.
            borderBinding = borderFragment2.binding;
            NullChecks.checkNotNull(borderBinding);
            customToolbar2 = borderBinding.rootLayout;
            NullChecks.checkNotNullExpression(customToolbar2, "binding.customToolbar");
            BitmapUtils.fadeView(customToolbar2, 0.0f, 1.0f);

            borderBinding = borderFragment2.binding;
            NullChecks.checkNotNull(borderBinding);
            controlToolbar2 = borderBinding.container;
            NullChecks.checkNotNullExpression(controlToolbar2, "binding.controlToolbar");
            BitmapUtils.fadeView(controlToolbar2, 0.0f, 1.0f);
                    
            borderBinding = borderFragment2.binding;
            NullChecks.checkNotNull(borderBinding);
            btnTogglePreview2 = borderBinding.thirdButton;
            NullChecks.checkNotNullExpression(btnTogglePreview2, "binding.btnTogglePreview");
            BitmapUtils.fadeView(btnTogglePreview2, 0.0f, 1.0f);
            break;
        }
          
        // Returns true whatever the action, so the gesture stays with this listener.
        return true;
      case 4:
        // Kind 4 works on the multicolor border screen; here the binding field names match the
        // role labels in the null checks.
        MultiColorBorderFragment colorBorderFragment = (MultiColorBorderFragment) recipient;
        int colorOffset = MultiColorBorderFragment.DEFAULT_OFFSET;
        NullChecks.checkNotNullParameter(colorBorderFragment, "this$0");
        // As above, only DOWN, UP and CANCEL change visibility.
        int action3 = event.getAction();
        switch (action3) {
          case MotionEvent.ACTION_DOWN:
            // A null binding at any of the three reads throws before the remaining views fade.
            EditImageBinding imageBinding = colorBorderFragment.binding;
            NullChecks.checkNotNull(imageBinding);
            LinearLayout controlToolbar3 = imageBinding.controlToolbar;
            NullChecks.checkNotNullExpression(controlToolbar3, "binding.controlToolbar");
            BitmapUtils.fadeView(controlToolbar3, 1.0f, 0.0f);
            imageBinding = colorBorderFragment.binding;
            NullChecks.checkNotNull(imageBinding);
            RelativeLayout customToolbar3 = imageBinding.customToolbar;
            NullChecks.checkNotNullExpression(customToolbar3, "binding.customToolbar");
            BitmapUtils.fadeView(customToolbar3, 1.0f, 0.0f);
            imageBinding = colorBorderFragment.binding;
            NullChecks.checkNotNull(imageBinding);
            ImageButton btnTogglePreview3 = imageBinding.btnTogglePreview;
            NullChecks.checkNotNullExpression(btnTogglePreview3, "binding.btnTogglePreview");
            BitmapUtils.fadeView(btnTogglePreview3, 1.0f, 0.0f);
            break;
          case MotionEvent.ACTION_CANCEL:
          case MotionEvent.ACTION_UP:
            // Restores in the shared order: custom toolbar, control toolbar, toggle button.
            imageBinding = colorBorderFragment.binding;
            NullChecks.checkNotNull(imageBinding);
            customToolbar3 = imageBinding.customToolbar;
            NullChecks.checkNotNullExpression(customToolbar3, "binding.customToolbar");
            BitmapUtils.fadeView(customToolbar3, 0.0f, 1.0f);
            imageBinding = colorBorderFragment.binding;
            NullChecks.checkNotNull(imageBinding);
            controlToolbar3 = imageBinding.controlToolbar;
            NullChecks.checkNotNullExpression(controlToolbar3, "binding.controlToolbar");
            BitmapUtils.fadeView(controlToolbar3, 0.0f, 1.0f);
            imageBinding = colorBorderFragment.binding;
            NullChecks.checkNotNull(imageBinding);
            btnTogglePreview3 = imageBinding.btnTogglePreview;
            NullChecks.checkNotNullExpression(btnTogglePreview3, "binding.btnTogglePreview");
            BitmapUtils.fadeView(btnTogglePreview3, 0.0f, 1.0f);
            break;
        }
        // Consumes every event, matched or not.
        return true;
    default:
        // Any kind other than 1 to 4, including 0 and negatives, arrives here, so the target must
        // be a NeonBorderFragment or the cast throws on the first touch.
        NeonBorderFragment neonBorderFragment = (NeonBorderFragment) recipient;
        int neonIndex = NeonBorderFragment.DEFAULT_INDEX;
        NullChecks.checkNotNullParameter(neonBorderFragment, "this$0");
        // As above, only DOWN, UP and CANCEL change visibility. On release, the custom toolbar fades in
        // before the control toolbar.
        int action4 = event.getAction();
        switch (action4) {
            case MotionEvent.ACTION_DOWN:
              // The neon border binding supplies controlToolbar, customToolbar and
              // btnTogglePreview, fetched again from the fragment before each fade.
              NeonBorderBinding neonBinding = neonBorderFragment.binding;
              NullChecks.checkNotNull(neonBinding);
              LinearLayout controlToolbar4 = neonBinding.controlToolbar;
              NullChecks.checkNotNullExpression(controlToolbar4, "binding.controlToolbar");
              BitmapUtils.fadeView(controlToolbar4, 1.0f, 0.0f);
              neonBinding = neonBorderFragment.binding;
              NullChecks.checkNotNull(neonBinding);
              RelativeLayout customToolbar4 = neonBinding.customToolbar;
              NullChecks.checkNotNullExpression(customToolbar4, "binding.customToolbar");
              BitmapUtils.fadeView(customToolbar4, 1.0f, 0.0f);
              neonBinding = neonBorderFragment.binding;
              NullChecks.checkNotNull(neonBinding);
              ImageButton btnTogglePreview4 = neonBinding.btnTogglePreview;
              NullChecks.checkNotNullExpression(btnTogglePreview4, "binding.btnTogglePreview");
              BitmapUtils.fadeView(btnTogglePreview4, 1.0f, 0.0f);
              break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
              // Each restore passes 0.0 and 1.0, the reverse of the press arguments.
              neonBinding = neonBorderFragment.binding;
              NullChecks.checkNotNull(neonBinding);
              customToolbar4 = neonBinding.customToolbar;
              NullChecks.checkNotNullExpression(customToolbar4, "binding.customToolbar");
              BitmapUtils.fadeView(customToolbar4, 0.0f, 1.0f);
              neonBinding = neonBorderFragment.binding;
              NullChecks.checkNotNull(neonBinding);
              controlToolbar4 = neonBinding.controlToolbar;
              NullChecks.checkNotNullExpression(controlToolbar4, "binding.controlToolbar");
              BitmapUtils.fadeView(controlToolbar4, 0.0f, 1.0f);
              neonBinding = neonBorderFragment.binding;
              NullChecks.checkNotNull(neonBinding);
              btnTogglePreview4 = neonBinding.btnTogglePreview;
              NullChecks.checkNotNullExpression(btnTogglePreview4, "binding.btnTogglePreview");
              BitmapUtils.fadeView(btnTogglePreview4, 0.0f, 1.0f);
              break;
              }
        // Returns true for all actions, like the other cases.
        return true;
    }
  }
}
