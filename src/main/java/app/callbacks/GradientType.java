/*
 * Lists the background fill kinds. ShapeBackgroundClickListener switches on their ordinal numbers,
 * so the order matters.
 */
package app.callbacks;

public enum GradientType {
    Color,
    Linear,
    Radial,
    Sweep,
    Stripe,
    Blur,
}
