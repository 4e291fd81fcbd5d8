/*
 * Draws a pulsing holiday greeting centred in the view: "Merry Xmas" on 25 December and "Happy New
 * Year" on 1 to 5 January, while any other date leaves only a cleared canvas. onSizeChanged
 * records the size and onDraw builds the paints once, then picks the text by date. drawGreeting
 * paints a blurred glow pass under a white fill pass, steps the shared alpha and invalidates, so
 * onDraw keeps running.
 */
package com.pn.circleprofilepicture.customviews.greetings;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import support.Utils;

import java.util.Calendar;

public final class GreetingsView extends View {
  /**
   * Shared by both paints on each frame; it starts at 255 and moves by 5 per drawn frame.
   */
  public int alpha;
  /**
   * Calendar.getInstance() fixes the time at construction and nothing here updates it, so every
   * frame checks that same date.
   */
  public final Calendar calendar;
  /**
   * While true, alpha is lowered on each frame; while false, it is raised.
   */
  public boolean fadingIn;
  public Paint fillPaint;
  public Paint glowPaint;
  public boolean initialized;
  public final Typeface typeface;
  public int viewHeight;
  public int viewWidth;

  public GreetingsView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    this.calendar = Calendar.getInstance();
    this.alpha =255;
    this.fadingIn = true;
    this.typeface = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/Admiration Pains.ttf");
  }

  /**
   * Does nothing until onSizeChanged has set a nonzero width and height, so no frame is drawn or
   * animated before layout.
   */
  public final void drawGreeting(Canvas canvas, String text) {
    if(this.viewWidth != 0 && this.viewHeight != 0) {
      Paint paint  = this.glowPaint;
      if(paint != null) {
        paint.setAlpha(this.alpha);
      }

      Paint fill  = this.fillPaint;
      if(fill != null) {
        fill.setAlpha(this.alpha);
      }

      Rect localRect  = new Rect();
      paint = this.glowPaint;
      float f;
      if(paint != null) {
        paint.getTextBounds(text, 0, text.length(), localRect);
      }

      // Gives the left edge and baseline that centre the text bounds; for a 400×100 view and
      // 200×30 bounds, x = (400 − 200) / 2 = 100 and y = (100 + 30) / 2 = 65.
      f = ((float)this.viewWidth - ((float)localRect.width())) / 2.0f;
      float f1 = ((float)this.viewHeight + ((float)localRect.height())) / 2.0f;
      if(canvas != null) {
        paint = this.glowPaint;
        Utils.checkNotNull(paint);
        canvas.drawText(text, f, f1, paint);
      }

      localRect= new Rect();
      paint= this.fillPaint;
      if(paint != null) {
        paint.getTextBounds(text, 0, text.length(), localRect);
      }

      f = ((float)this.viewWidth - ((float)localRect.width())) / 2.0f;
      f1 = ((float)this.viewHeight + ((float)localRect.height())) / 2.0f;
      if(canvas != null) {
        paint = this.fillPaint;
        Utils.checkNotNull(paint);
        canvas.drawText(text, f, f1, paint);
      }

      // alpha runs back and forth between 0 and 255 in steps of 5
      int i = this.alpha;
      // The direction flips only at the ends, so from 255 the value goes 250, 245 … 0, then 5, 10
      // … 255.
      if(i <= 0) {
        this.fadingIn = false;
      }else if(i >= 0xFF) {
        this.fadingIn = true;
      }

      if(this.fadingIn) {
        i-=5;
        this.alpha = i;
      }
      else {
        i+=5;
        this.alpha = i;
      }

      // Requests another onDraw, which keeps the pulse running for as long as a greeting is drawn.
      this.invalidate();
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int i = 0;
    // The paints are built on the first draw only; the glow is a copy of the fill, so both use the
    // same size and typeface, with a SOLID blur of radius 20 added.
    if(!this.initialized) {
      this.initialized = true;
      Paint paint  = new Paint(1);
      this.fillPaint = paint;
      paint.setColor(0xFFFFFFFF);
      Resources resources = this.getResources();
      paint.setTextSize(Utils.toPixels(resources, 25.0f));
      Typeface face = this.typeface;
      if(face != null) {
        paint.setTypeface(face);
      }

      this.glowPaint = new Paint(this.fillPaint);
      Paint glow = this.glowPaint;
      glow.setMaskFilter(new BlurMaskFilter(20.0f, BlurMaskFilter.Blur.SOLID));
    }

    if(canvas != null) {
      // Clears to transparent, so dates with no greeting leave the view empty.
      canvas.drawColor(0);
    }

    Calendar now = this.calendar;
    // Calendar field 5 is DAY_OF_MONTH and field 2 is MONTH, counted from 0, so 11 is December.
    if(now.get(5) == 25 && now.get(2) == 11) {
      this.drawGreeting(canvas, "Merry Xmas");
      return;
    }

    int day = now.get(5);
    if(1 <= day && day < 6) {
      i = 1;
    }
    // January is month 0; for example, 3 January shows the greeting and 6 January does not.
    if(i != 0 && now.get(2) == 0) {
      this.drawGreeting(canvas, "Happy New Year");
    }
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    this.viewWidth = w;
    this.viewHeight = h;
    this.invalidate();
  }
}
