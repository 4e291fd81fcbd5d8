/*
 * Stores a root layout, eleven other slots and a type number in public, non-final fields, so any
 * code holding the object can read or replace a slot. Callers cast slots to the view types they
 * expect, as HexColorEditorListener does with bottom and end.
 */
package app.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Holds twelve untyped slots whose contents depend on the screen that built the holder (its
 * layout's views, in the order that screen passes them).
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

    public BindingHolder(RelativeLayout root, View left, View top, View right, View bottom, View start, View end, Object middle, View extra, ViewGroup group, Object decor, View overlay, int type) {
        this.type = type;
        this.root = root;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.start = start;
        this.end = end;
        this.middle = middle;
        this.extra = extra;
        this.group = group;
        this.decor = decor;
        this.overlay = overlay;
    }

    /**
     * Every branch casts root to RelativeLayout, so type does not change the result. A root
     * replaced with any other kind of object makes the cast throw ClassCastException.
     */
    public final RelativeLayout getLayout() {
        switch (this.type) {
            case 1:
                return (RelativeLayout) this.root;
            case 2:
                return (RelativeLayout) this.root;
            default:
                return (RelativeLayout) this.root;
        }
    }
}
