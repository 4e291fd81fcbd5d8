/*
 * Builds an oval ripple whose white mask is inset on all sides by a dp amount. It is tinted with
 * the theme's colorControlHighlight when that attribute resolves, and with transparent otherwise.
 */
package ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import com.pn.circleprofilepicture.R;

import compat.ColorCompat;

import util.BitmapUtils;

public abstract class RippleDrawables {
    public static Drawable createRipple(Context ctx, int insetDp) {
        return buildRipple(ctx, insetDp);
    }
    
    private static Drawable buildRipple(Context ctx, int insetDp) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        shape.setShape(GradientDrawable.OVAL);

        // Converts dp to px and rounds: an insetDp of 4 at density 2.0 gives 8 px on every side.
        int insetPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, insetDp,
                ctx.getResources().getDisplayMetrics()));
        InsetDrawable inset = new InsetDrawable(shape, insetPx, insetPx, insetPx, insetPx);

        ColorStateList states = ColorStateList.valueOf(Color.TRANSPARENT);

		ColorStateList colors = null;
		
		TypedValue value = BitmapUtils.resolveAttribute(ctx, R.attr.colorControlHighlight);
        if (value != null) {
            // A non-zero resourceId means the attribute points to a resource, possibly a state
            // list, which is loaded; otherwise data holds a direct color value.
            if (value.resourceId != 0) {
                colors = ColorCompat.getColorStateList(ctx, value.resourceId);
            } else {
                colors = ColorStateList.valueOf(value.data);
            }
        }
		
        // Falls back to transparent when the attribute does not resolve or the loaded list is
        // null.
        ColorStateList tint = colors != null ? colors : states;

        // With null content only the mask remains; the mask's shape bounds the ripple, while the
        // tint sets its color.
        return new RippleDrawable(tint, null, inset);
    }

}
