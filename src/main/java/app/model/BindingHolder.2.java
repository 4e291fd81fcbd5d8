// The library half of app.model.BindingHolder, moved here verbatim: Material's
// ShapeAppearanceModel (default corner treatments and sizes, edge treatments, its builder
// snapshot) that R8 merged into the app's binding holder. Material carries this itself and no
// app code builds a holder this way, so this piece stays out of the build.
package app.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Holds twelve untyped slots whose contents depend on how the holder was built. Only type 1 and
 * the snapshot constructor fill them with default objects.
 */
public final class BindingHolder {
    public final int type;
    public Object root;
    public Object left;
    public Object top;
    public Object right;
    public Object bottom;
    public Object start;
    public Object end;
    public Object middle;
    public Object extra;
    public Object group;
    public Object decor;
    public Object overlay;

    public BindingHolder(int type) {
        this.type = type;
        // Any type other than 1 returns here and leaves every slot null.
        if (type != 1) {
            return;
        }
        this.root = new p6.i_2();
        this.left = new p6.i_2();
        this.top = new p6.i_2();
        this.right = new p6.i_2();
        this.bottom = new p6.a_2(0.0f);
        this.start = new p6.a_2(0.0f);
        this.end = new p6.a_2(0.0f);
        this.middle = new p6.a_2(0.0f);
        this.extra = w6.q_2.o();
        this.group = w6.q_2.o();
        this.decor = w6.q_2.o();
        this.overlay = w6.q_2.o();
    }

    public static void releaseTarget(r.a_2 target) {
        if (target instanceof p6.i_2) {
            p6.i_2 matched = (p6.i_2) target;

            matched.getClass();
        } else if (target instanceof p6.d_2) {
            p6.d_2 matched = (p6.d_2) target;

            matched.getClass();
        }
    }

    public final p6.j_2 createSnapshot() {
        return new p6.j_2(this);
    }
    /**
     * Defaults are built first, then every slot is overwritten from fields a to l of the snapshot.
     * The result mirrors the snapshot, and its type is always 1.
     */
    public BindingHolder(p6.j_2 sceneMetadata) {
        this.type = 1;
        this.root = new p6.i_2();
        this.left = new p6.i_2();
        this.top = new p6.i_2();
        this.right = new p6.i_2();
        this.bottom = new p6.a_2(0.0f);
        this.start = new p6.a_2(0.0f);
        this.end = new p6.a_2(0.0f);
        this.middle = new p6.a_2(0.0f);
        this.extra = w6.q_2.o();
        this.group = w6.q_2.o();
        this.decor = w6.q_2.o();
        this.overlay = w6.q_2.o();
        this.root = sceneMetadata.a;
        this.left = sceneMetadata.b;
        this.top = sceneMetadata.c;
        this.right = sceneMetadata.d;
        this.bottom = sceneMetadata.e;
        this.start = sceneMetadata.f;
        this.end = sceneMetadata.g;
        this.middle = sceneMetadata.h;
        this.extra = sceneMetadata.i;
        this.group = sceneMetadata.j;
        this.decor = sceneMetadata.k;
        this.overlay = sceneMetadata.l;
    }

}
