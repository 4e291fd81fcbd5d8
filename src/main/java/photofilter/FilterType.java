package photofilter;

import android.media.effect.EffectFactory;

/**
 * The predefined filters of PhotoEditorView: each names an android.media.effect effect (NONE
 * shows the source unchanged).
 */
public enum FilterType {
    NONE(null),
    AUTO_FIX(EffectFactory.EFFECT_AUTOFIX),
    CROSS_PROCESS(EffectFactory.EFFECT_CROSSPROCESS),
    DOCUMENTARY(EffectFactory.EFFECT_DOCUMENTARY),
    LOMOISH(EffectFactory.EFFECT_LOMOISH),
    POSTERIZE(EffectFactory.EFFECT_POSTERIZE);

    public final String effectName;

    FilterType(String effectName) {
        this.effectName = effectName;
    }
}
