/*
 * Immutable description of a text overlay: the string, its offset, its font size and name, RGBA
 * components and Paint alignment. toString is overridden to use short labels such as x, y, r, g, b
 * and a.
 */
package app.imageedit

import android.graphics.Paint

data class TextOverlay(
    val text: String,
    val offsetX: Int,
    val offsetY: Int,
    val fontSizePx: Int,
    val red: Int,
    val green: Int,
    val blue: Int,
    val alpha: Int,
    val fontName: String,
    val textAlign: Paint.Align
) {
    override fun toString(): String {
        return "Text(text=" + text + ", x=" + offsetX + ", y=" + offsetY + ", fontSizePx=" + fontSizePx +
                ", r=" + red + ", g=" + green + ", b=" + blue + ", a=" + alpha + ", fontName=" + fontName +
                ", textAlign=" + textAlign + ")"
    }
}
