package app.filter;

/**
 * The colour a {@link LightnessSlider} starts from at its left end.
 */
public enum ColorStart {
    BLACK_COLOR,
    WHITE_COLOR
}
