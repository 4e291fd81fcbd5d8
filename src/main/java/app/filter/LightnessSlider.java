package app.filter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.pn.circleprofilepicture.customviews.MyColorPicker;

/**
 * A slider from the start colour (black or white) at the left to the full palette colour at the
 * right; its position is the picker's hsv[2].
 */
public final class LightnessSlider extends View {
    private final MyColorPicker picker;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ColorStart colorStart = ColorStart.BLACK_COLOR;

    public LightnessSlider(Context context, MyColorPicker picker) {
        super(context);
        this.picker = picker;
        thumb.setStyle(Paint.Style.STROKE);
        thumb.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        thumb.setColor(Color.DKGRAY);
    }

    public void setLightColorStart(ColorStart start) {
        this.colorStart = start;
        invalidate();
    }

    public int startColor() {
        return colorStart == ColorStart.WHITE_COLOR ? Color.WHITE : Color.BLACK;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int full = Color.HSVToColor(new float[]{picker.hsv[0], picker.hsv[1], 1f});
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, startColor(), full, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        float x = picker.hsv[2] * getWidth();
        canvas.drawLine(x, 0, x, getHeight(), thumb);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            picker.hsv[2] = Math.max(0f, Math.min(1f, event.getX() / Math.max(1, getWidth())));
            invalidate();
            if (action == MotionEvent.ACTION_UP) {
                picker.onColorPicked();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
