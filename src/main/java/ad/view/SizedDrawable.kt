/*
 * Pairs a drawable with its height and its required width and height.
 */
package ad.view

import android.graphics.drawable.Drawable

interface SizedDrawable {

    val drawable: Drawable

    val height: Int

    val requiredWidth: Int

    val requiredHeight: Int
}
