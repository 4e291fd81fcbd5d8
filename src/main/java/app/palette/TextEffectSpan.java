/*
 * A character style that restyles the text paint according to one effect. Neon effects draw white
 * stroked outlines with a colored shadow of radius 20. Shader effects install a linear gradient
 * whose far end comes from the width and height given at construction. Effect, width and height
 * are fixed when the span is built, so each updateDrawState call re-applies the same settings to
 * whatever paint it receives.
 */
package app.palette;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import checks.ParameterChecks;

import java.util.Random;

public final class TextEffectSpan extends CharacterStyle {

	public final TextEffect effect;
	/**
	 * Width and height set the gradient end point: the color-pair shaders use both, rainbow uses
	 * only width, and fire uses only height.
	 */
	public final int width;
	public final int height;
	
	/**
	 * Rainbow stops are spaced evenly along x because the positions are null, so six colors over a
	 * width of 600 put a stop every 120 pixels.
	 */
	public final int[] neonColors = {
	    Color.rgb(75, 0, 130),    // Indigo
	    Color.rgb(0, 0, 255),     // Blue
	    Color.rgb(0, 255, 0),     // Green
	    Color.rgb(255, 255, 0),   // Yellow
	    Color.rgb(255, 127, 0),   // Orange
	    Color.rgb(255, 0, 0)      // Red
	};

	/**
	 * Fire stops run down the y axis; five colors over a height of 400 put a stop every 100
	 * pixels.
	 */
	public final int[] shaderColors = {
	    Color.rgb(255, 232, 8),   // Bright Yellow
	    Color.rgb(255, 206, 0),   // Yellow-Orange
	    Color.rgb(255, 154, 0),   // Orange
	    Color.rgb(255, 90, 0),    // Red-Orange
	    Color.rgb(255, 0, 0)      // Red
	};
	
	public TextEffectSpan(TextEffect textEffectEnum, int width, int height) {
		super();
		
		// Only the effect is checked; width and height are stored as given, including zero or
		// negative values.
		ParameterChecks.checkNotNull(textEffectEnum, "textEffectEnum");
		
		this.effect = textEffectEnum;
		this.width = width;
		this.height = height;
		
		int paletteCount = GradientPalettes.palettes.length;
		Random rnd = new Random();
	}
	
	@Override
	public void updateDrawState(TextPaint tp) {
		
		ParameterChecks.checkNotNull(tp, "tp");
		
		// Each constant has its own case. Neon cases do not clear an existing shader, and shader
		// cases leave style, color and shadow as they were.
		switch (effect) {
		case NEON_RED: {
			// A stroke width of 3 outlines the glyphs in white, and a zero-offset shadow of radius
			// 20 spreads the effect color evenly around them.
			tp.setStyle(Paint.Style.STROKE);
			tp.setStrokeWidth(3);
			tp.setColor(Color.WHITE);
			tp.setShadowLayer(20, 0, 0, Color.RED);
			break;
		}
		case NEON_GREEN: {
			tp.setStyle(Paint.Style.STROKE);
			tp.setStrokeWidth(3);
			tp.setColor(Color.WHITE);
			tp.setShadowLayer(20, 0, 0, Color.GREEN);
			break;
		}
		case NEON_BLUE: {
			tp.setStyle(Paint.Style.STROKE);
			tp.setStrokeWidth(3);
			tp.setColor(Color.WHITE);
			tp.setShadowLayer(20, 0, 0, Color.BLUE);
			break;
		}
		case NEON_YELLOW: {
			tp.setStyle(Paint.Style.STROKE);
			tp.setStrokeWidth(3);
			tp.setColor(Color.WHITE);
			tp.setShadowLayer(20, 0, 0, Color.YELLOW);
			break;
		}
		case NEON_CYAN: {
			tp.setStyle(Paint.Style.STROKE);
			tp.setStrokeWidth(3);
			tp.setColor(Color.WHITE);
			tp.setShadowLayer(20, 0, 0, Color.CYAN);
			break;
		}
		case NEON_MAGENTA: {
			tp.setStyle(Paint.Style.STROKE);
			tp.setStrokeWidth(3);
			tp.setColor(Color.WHITE);
			tp.setShadowLayer(20, 0, 0, Color.MAGENTA);
			break;
		}
		  
		case SHADER_RED_BLUE: {
			// The diagonal runs from (0,0) to (width,height), and CLAMP extends the end colors
			// beyond that box.
			tp.setShader(new LinearGradient(0, 0, this.width, this.height,
					new int[] {Color.RED, Color.BLUE}, 
		            null, Shader.TileMode.CLAMP));
			break;
		}
		case SHADER_BLUE_GREEN: {
			tp.setShader(new LinearGradient(0, 0, this.width, this.height,
		            new int[] {Color.BLUE, Color.GREEN}, 
		            null, Shader.TileMode.CLAMP));
			break;
		}
		case SHADER_RED_GREEN: {
			tp.setShader(new LinearGradient(0, 0, this.width, this.height,
		            new int[] {Color.RED, Color.GREEN}, 
		            null, Shader.TileMode.CLAMP));
			break;
		}
		case SHADER_BLUE_CYAN: {
			tp.setShader(new LinearGradient(0, 0, this.width, this.height,
		            new int[] {Color.BLUE, Color.CYAN}, 
		            null, Shader.TileMode.CLAMP));
			break;
		}
		
		case SHADER_RAINBOW: {
			// The end y is 0, so the rainbow varies only horizontally.
			tp.setShader(new LinearGradient(0, 0, this.width, 0,
					neonColors, null, Shader.TileMode.CLAMP));
			break;
		}
		case SHADER_FIRE: {
			// The end x is 0, so the fire gradient varies only vertically.
			tp.setShader(new LinearGradient(0, 0, 0, this.height,
					shaderColors, null, Shader.TileMode.CLAMP));
			break;
		}
		}
	}
}
