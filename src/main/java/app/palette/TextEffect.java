/*
 * Twelve text effects, six neon glows and six gradient shaders, applied by TextEffectSpan.
 */
package app.palette;

public enum TextEffect {
	NEON_RED,
	NEON_GREEN,
	NEON_BLUE,
	NEON_YELLOW,
	NEON_CYAN,
	NEON_MAGENTA,
	
	
	
	SHADER_RED_BLUE,
	SHADER_BLUE_GREEN,
	SHADER_RED_GREEN,
	SHADER_BLUE_CYAN,
	
	SHADER_RAINBOW,
	SHADER_FIRE,
}
