/*
 * Holds a text border's size, color and style as mutable integers, and none of them has a default.
 */
package app.gradient.model

data class TextBorder(var borderSize: Int, var color: Int, var borderStyle: Int)
