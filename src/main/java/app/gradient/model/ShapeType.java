/*
 * Two shape kinds, circle and square, used by GradientSettings.
 */
package app.gradient.model;

public enum ShapeType {
    CIRCLE,
    SQUARE,
}
