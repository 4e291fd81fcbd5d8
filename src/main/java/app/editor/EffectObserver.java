package app.editor;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer of EffectFragment: kind 0 takes the editor's bitmap as the new source (until Save) and
 * rebuilds the current family; any other kind shows the preview bitmap.
 */
public final class EffectObserver implements Function1<Object, Unit> {
    public final EffectFragment fragment;
    public final int kind;

    public EffectObserver(EffectFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        Bitmap bitmap = (Bitmap) value;
        if (kind == 0) {
            if (!fragment.saveRequested && bitmap != null) {
                fragment.sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                fragment.applyEffect(fragment.currentEffect);
            }
        } else if (fragment.binding != null) {
            fragment.binding.imgPreview.setImageBitmap(bitmap);
        }
        return Unit.INSTANCE;
    }
}
