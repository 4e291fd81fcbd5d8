/*
 * Four gradient kinds: plain, linear, radial and sweep.
 */
package app.gradient.model;

public enum GradientType {
    PLAIN,
    LINEAR,
    RADIAL,
    SWEEP,
}
