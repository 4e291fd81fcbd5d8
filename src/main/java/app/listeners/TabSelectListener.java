package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import app.editor.AdjustFragment;
import app.editor.ColorBalanceFragment;
import app.editor.EffectFragment;
import app.ui.binding.PreviewBinding2;

/**
 * Tab listener of three editor tools, chosen by kind: 1 AdjustFragment shows the slider row of the
 * chosen tab, 2 ColorBalanceFragment selects the tone range (tab id 1..3), 3 EffectFragment
 * rebuilds the chosen preset family.
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    /** EffectFragment's families in the order of frag_effect's tabs. */
    public static final String[] EFFECT_FAMILIES = {"sepia", "bw", "dark", "unique", "atomic"};

    public final Object owner;
    public final int kind;

    public TabSelectListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        switch (kind) {
            case 1: {
                PreviewBinding2 binding = ((AdjustFragment) owner).binding;
                if (binding == null) {
                    return;
                }
                // Rows in the order of frag_adjust's tabs.
                LinearLayout[] tools = {binding.exposureTool, binding.brightnessTool, binding.contrastTool,
                        binding.satTool, binding.temperatureTool, binding.hueTool, binding.lightnessTool,
                        binding.tintTool};
                for (int i = 0; i < tools.length; i++) {
                    tools[i].setVisibility(i == position ? View.VISIBLE : View.GONE);
                }
                return;
            }
            case 2:
                ((ColorBalanceFragment) owner).selectedTab = position + 1;
                return;
            default:
                if (position >= 0 && position < EFFECT_FAMILIES.length) {
                    ((EffectFragment) owner).applyEffect(EFFECT_FAMILIES[position]);
                }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
