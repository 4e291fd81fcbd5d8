/*
 * Holds a fixed table of 52 opaque color pairs, each tagged with one of the indices 0, 2, 4 or 6,
 * and 4 is the most frequent at 37 rows. Some rows repeat exactly: the first and fourth are
 * identical, as are the last two, so anything picking rows uniformly gets those pairs twice as
 * often as the others.
 */
package app.palette;

/**
 * The thirteenth and forty-third rows share the same two colors and differ only in index, 6 versus
 * 4, so code that separates rows by color alone would treat them as one.
 */
public abstract class GradientPalettes {

	// Each row holds two colors and a gradient type index.
	public static final int[][] palettes = {
	        {0xfff5eced, 0xfffdb0aa, 0},
	        {0xff50a7c2, 0xffb7f8db, 4},
	        {0xff97deda, 0xff4cc8bd, 4},
	        {0xfff5eced, 0xfffdb0aa, 0},
	        {0xffdbedf7, 0xff7084b6, 4},
	        {0xfffddf9f, 0xfffc7498, 4},
	        {0xff657ce4, 0xff754ba1, 4},
	        {0xfffe798e, 0xfffd7eb3, 4},
			{0xff255198, 0xff183973, 0},
	        {0xff242e39, 0xff465463, 6},
	        {0xffef9da9, 0xffe1dde1, 6},
	        {0xff527895, 0xff031b3e, 0},
	        {0xff93a5cf, 0xffe4efe9, 6},
	        {0xff0b537b, 0xff81d1c8, 6},
	        {0xff667eea, 0xff774aa3, 4},
	        {0xffd0dae0, 0xffe2ebf0, 6},
	        {0xffa2c5fd, 0xffc2e9fb, 4},
	        {0xfffecfef, 0xffff999d, 0},
	        {0xffffecd2, 0xfffcb7a0, 2},
	        {0xfffdacab, 0xfffac8bf, 0},
	        {0xffe1c4a1, 0xffffb1be, 2},
	        {0xff88dad6, 0xff50cac4, 2},
	        {0xfff5efef, 0xfffeb1aa, 0}, 
	        {0xfffcfbfa, 0xffe3d2c4, 4},
			{0xff2e3192, 0xff1bffff, 4},
			{0xffd4145a, 0xfffbb03b, 4},
			{0xff009245, 0xfffcee21, 4},
			{0xff662d8c, 0xfffcee21, 4},
			{0xffee9ca7, 0xffffdde1, 4},
			{0xff614385, 0xff516395, 4},
			{0xff02aabd, 0xff00cdac, 4},
			{0xffff512f, 0xffdd2476, 4},
			{0xffff5f6d, 0xffffc371, 4},
			{0xff11998e, 0xff38ef7d, 4},
			{0xffc6ea8d, 0xfffe90af, 4},
			{0xffea8d8d, 0xffa890fe, 4},
			{0xffd8b5ff, 0xff1eae98, 4},
			{0xffff61d2, 0xfffe9090, 4},
			{0xffbff098, 0xff6fd6ff, 4},
			{0xff4e65ff, 0xff92effd, 4},
			{0xffa9f1df, 0xffffbbbb, 4},
			{0xffc33764, 0xff1d2671, 4},
			{0xff93a5cf, 0xffe4efe9, 4},
			{0xff868f96, 0xff596164, 4},
			{0xff09203f, 0xff537895, 4}, 
			{0xffffecd2, 0xfffcb69f, 4},
			{0xffa1c4fd, 0xffc2e9fb, 4},
			{0xff764ba2, 0xff667eea, 4},
			{0xfffdfcfb, 0xffe2d1c3, 4},
			{0xff7493e3, 0xff80db70, 4},
			{0xff663bd4, 0xff4dcc33, 4},
			{0xff663bd4, 0xff4dcc33, 4},
	};
}
