package app.viewmodel;

import android.graphics.Bitmap;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.ViewModel;

import app.gradient.model.ShapeType;

/**
 * The state of EditImageActivity shared with its tool fragments: the picture being edited, the
 * colours and gradient settings the tools pick, whether a tool or submenu is open, and the crop
 * shape.
 */
public final class EditViewModel extends ViewModel {
    /** The picture being edited; a tool's Save puts its result here. */
    public final a0_2<Bitmap> bitmapLiveData = new a0_2<>();
    /** The colours of the current gradient or border tool. */
    public final a0_2<int[]> colors = new a0_2<>();
    /** The gradient kind of the neon border: the solid / linear / radial / sweep string. */
    public final a0_2<String> gradientType = new a0_2<>();
    /** The direction of a linear gradient, a GradientDirection name such as TOP_TO_BOTTOM. */
    public final a0_2<String> directionData = new a0_2<>();
    /** True while a tool is open. */
    public final a0_2<Boolean> busy = new a0_2<>(Boolean.FALSE);
    /** True while a submenu is open. */
    public final a0_2<Boolean> overlayVisible = new a0_2<>(Boolean.FALSE);
    public ShapeType shapeType = ShapeType.CIRCLE;

    /** The crop shape under the name the Kotlin screens read (viewModel.shape). */
    public ShapeType getShape() {
        return shapeType;
    }

    /** bitmapLiveData under the name the border screens read (viewModel.bitmap). */
    public a0_2<Bitmap> getBitmap() {
        return bitmapLiveData;
    }

    /** colors under the name the border screens read (viewModel.borderColors). */
    public a0_2<int[]> getBorderColors() {
        return colors;
    }
    /** Whether the effect pack of the open overlay tool is on the device. */
    public boolean loaded;
}
