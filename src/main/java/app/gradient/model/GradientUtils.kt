/*
 * Declares a class whose companion object is empty, so it offers no shared members.
 */
package app.gradient.model

class GradientUtils {
    companion object {
    }
}
