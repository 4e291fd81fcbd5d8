package app.editor;

import android.widget.TextView;
import b6.Intrinsics;
import com.pn.circleprofilepicture.customviews.StartPointSeekBar;
import app.filter.OnSeekChangeListener;
import app.ui.binding.EditorPanelBinding;
import t.ArrayFactory;

/**
 * One instance per colour channel: index 0 is red and writes endLabel, 1 is green and writes
 * startLabel, and any other index is blue and writes progressView.
 */
public final class RangeSliderListener implements OnSeekChangeListener {
    public final int index;
    public final ColorBalanceFragment owner;

    public RangeSliderListener(ColorBalanceFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override // app.filter.OnSeekChangeListener
    public final void onValueChanged(StartPointSeekBar bar, double value) {
        switch (this.index) {
            case 0:
                ColorBalanceFragment this$0 = (ColorBalanceFragment) this.owner;
                EditorPanelBinding editorPanelBinding = this$0.binding;
                // The cast truncates toward zero, so -12.7 is shown as -12 and 12.7 as 12.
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
    public final void onValueChangeFinished(StartPointSeekBar bar, double value) {
        int index;
        switch (this.index) {
            case 0:
                ColorBalanceFragment this$0 = (ColorBalanceFragment) this.owner;
                EditorPanelBinding editorPanelBinding = this$0.binding;
                Intrinsics.checkNotNull(editorPanelBinding);
                ((TextView) editorPanelBinding.endLabel).setText(this$0.formatValue(Integer.valueOf((int) value)));
                // Tab index 0 stores the offset, 1 the shadow value and 2 the mid value. Any other
                // index stores nothing, yet applyColorBalance still runs.
                index = ArrayFactory.toIndex(this$0.selectedTab);
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            this$0.midRed = (int) value;
                        }
                    } else {
                        this$0.shadowRed = (int) value;
                    }
                } else {
                    this$0.redOffset = (int) value;
                }
                ColorBalanceFragment.applyColorBalance(this$0);
                return;
            case 1:
                ColorBalanceFragment this$02 = (ColorBalanceFragment) this.owner;
                EditorPanelBinding editorPanelBinding2 = this$02.binding;
                Intrinsics.checkNotNull(editorPanelBinding2);
                ((TextView) editorPanelBinding2.startLabel).setText(this$02.formatValue(Integer.valueOf((int) value)));
                index = ArrayFactory.toIndex(this$02.selectedTab);
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            this$02.midGreen = (int) value;
                        }
                    } else {
                        this$02.shadowGreen = (int) value;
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
                index = ArrayFactory.toIndex(this$03.selectedTab);
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            this$03.midBlue = (int) value;
                        }
                    } else {
                        this$03.shadowBlue = (int) value;
                    }
                } else {
                    this$03.blueOffset = (int) value;
                }
                ColorBalanceFragment.applyColorBalance(this$03);
                return;
        }
    }
}
