// Stand-in for androidx.renderscript's Allocation, which no registry serves: a bitmap's pixels
// (ARGB ints) held in memory for a script to read or write.
package androidx.renderscript;

import android.graphics.Bitmap;

public class Allocation {
    private final Type type;
    final int[] pixels;

    private Allocation(Type type) {
        this.type = type;
        this.pixels = new int[type.getX() * type.getY()];
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Allocation allocation = new Allocation(new Type(Element.U8_4(rs), w, h));
        bitmap.getPixels(allocation.pixels, 0, w, 0, 0, w, h);
        return allocation;
    }

    public Type getType() {
        return type;
    }

    public void copyTo(Bitmap bitmap) {
        bitmap.setPixels(pixels, 0, type.getX(), 0, 0, type.getX(), type.getY());
    }

    // Nothing native is held here, so there is nothing to release.
    public void destroy() {
    }
}
