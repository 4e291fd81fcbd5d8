/*
 * Holds a fixed table of fourteen opaque color pairs, and every row carries gradient index 0.
 */
package app.palette;

/**
 * The table is reached statically through palettes, so any row index must stay below 14.
 */
public abstract class DarkGradientPalettes {
	
	// Each row holds two colors and a gradient type index.
	public static final int[][] palettes = {
			{0xffd61818, 0xff420909, 0}, 
			{0xffd66718, 0xff452108, 0}, 
			{0xffd6b915, 0xff423907, 0}, 
			{0xff95d413, 0xff314508, 0}, 
			{0xff19d413, 0xff0b5408, 0}, 
			{0xff0fd97e, 0xff075733, 0}, 
			{0xff11d6d3, 0xff064f4e, 0}, 
			{0xff18ded7, 0xff094240, 0}, 
			{0xff1170d6, 0xff07284d, 0}, 
			{0xff1811d9, 0xff080645, 0}, 
			{0xff6713d4, 0xff26084d, 0}, 
			{0xffb713d4, 0xff3b0645, 0}, 
			{0xffd911a7, 0xff470637, 0}, 
			{0xffd61156, 0xff4a071e, 0}, 
	};
	 
}
