/*
 * Eight gradient directions: four run along edges and four run diagonally, with ordinals 0 to 7.
 */
package app.palette;

public enum GradientDirection {
	TOP_TO_BOTTOM,
	BOTTOM_TO_TOP,
	LEFT_TO_RIGHT,
	RIGHT_TO_LEFT,
	TOP_LEFT_TO_BOTTOM_RIGHT,
	TOP_RIGHT_TO_BOTTOM_LEFT,
	BOTTOM_LEFT_TO_TOP_RIGHT,
	BOTTOM_RIGHT_TO_TOP_LEFT,
}
