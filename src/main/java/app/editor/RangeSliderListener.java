/*
 * Handles three colour-balance sliders with a single listener class, choosing the colour channel
 * from a fixed index. While the user drags, only the matching value label changes. When the user
 * lets go, the label is set again, the value goes into the channel field picked by the owner's
 * selectedTab, and the owner re-applies the colour balance. The listener works only through state
 * on ColorBalanceFragment, which includes the binding, selectedTab and nine per-channel ints.
 */
package app.editor;

import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;
import com.pn.circleprofilepicture.customviews.StartPointSeekBar;
import app.filter.OnSeekChangeListener;
import app.ui.binding.EditorPanelBinding;

public final class RangeSliderListener implements OnSeekChangeListener {
    /**
     * 0 is the red channel with endLabel, 1 is green with startLabel, and any other value is blue
     * with progressView.
     */
    public final int index;
    /**
     * Its binding must be non-null whenever a callback fires; checkNotNull throws otherwise.
     */
    public final ColorBalanceFragment owner;

    public RangeSliderListener(ColorBalanceFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override // app.filter.OnSeekChangeListener
    public final void onProgressChanged(StartPointSeekBar bar, double value) {
        // Dragging updates text only; stored channel values and the image change on release alone.
        switch (this.index) {
            case 0:
                ColorBalanceFragment this$0 = (ColorBalanceFragment) this.owner;
                EditorPanelBinding editorPanelBinding = this$0.binding;
                Intrinsics.checkNotNull(editorPanelBinding);
                ((TextView) editorPanelBinding.endLabel).setText(this$0.formatValue(Integer.valueOf((int) value)));
                return;
            case 1:
                ColorBalanceFragment this$02 = (ColorBalanceFragment) this.owner;
                EditorPanelBinding editorPanelBinding2 = this$02.binding;
                Intrinsics.checkNotNull(editorPanelBinding2);
                ((TextView) editorPanelBinding2.startLabel).setText(this$02.formatValue(Integer.valueOf((int) value)));
                return;
            default:
                ColorBalanceFragment this$03 = (ColorBalanceFragment) this.owner;
                EditorPanelBinding editorPanelBinding3 = this$03.binding;
                Intrinsics.checkNotNull(editorPanelBinding3);
                ((TextView) editorPanelBinding3.progressView).setText(this$03.formatValue(Integer.valueOf((int) value)));
                return;
        }
    }

    @Override // app.filter.OnSeekChangeListener
    public final void onStopTrackingTouch(StartPointSeekBar bar, double value) {
        int index;
        switch (this.index) {
            case 0:
                ColorBalanceFragment this$0 = (ColorBalanceFragment) this.owner;
                EditorPanelBinding editorPanelBinding = this$0.binding;
                Intrinsics.checkNotNull(editorPanelBinding);
                ((TextView) editorPanelBinding.endLabel).setText(this$0.formatValue(Integer.valueOf((int) value)));
                // selectedTab holds the tab id 1..3, so the index is one less. Tab index 0 stores
                // the offset, 1 the half-strength scale and 2 the full scale. Any other index
                // stores nothing, yet applyColorBalance still runs.
                index = this$0.selectedTab - 1;
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            this$0.redScale = (int) value;
                        }
                    } else {
                        this$0.redHalfScale = (int) value;
                    }
                } else {
                    this$0.redOffset = (int) value;
                }
                // Runs after the store so applyColorBalance reads the new value; it also runs when
                // the tab index matched nothing.
                ColorBalanceFragment.applyColorBalance(this$0);
                return;
            case 1:
                ColorBalanceFragment this$02 = (ColorBalanceFragment) this.owner;
                EditorPanelBinding editorPanelBinding2 = this$02.binding;
                Intrinsics.checkNotNull(editorPanelBinding2);
                ((TextView) editorPanelBinding2.startLabel).setText(this$02.formatValue(Integer.valueOf((int) value)));
                // Same mapping as the red case: selectedTab 2 gives index 1, so the value lands in
                // greenHalfScale.
                index = this$02.selectedTab - 1;
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            this$02.greenScale = (int) value;
                        }
                    } else {
                        this$02.greenHalfScale = (int) value;
                    }
                } else {
                    this$02.greenOffset = (int) value;
                }
                ColorBalanceFragment.applyColorBalance(this$02);
                return;
            default:
                ColorBalanceFragment this$03 = (ColorBalanceFragment) this.owner;
                EditorPanelBinding editorPanelBinding3 = this$03.binding;
                Intrinsics.checkNotNull(editorPanelBinding3);
                ((TextView) editorPanelBinding3.progressView).setText(this$03.formatValue(Integer.valueOf((int) value)));
                // Example: selectedTab 3 gives index 2, and a release at 40.6 stores 40 in
                // blueScale.
                index = this$03.selectedTab - 1;
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            this$03.blueScale = (int) value;
                        }
                    } else {
                        this$03.blueHalfScale = (int) value;
                    }
                } else {
                    this$03.blueOffset = (int) value;
                }
                ColorBalanceFragment.applyColorBalance(this$03);
                return;
        }
    }
}
