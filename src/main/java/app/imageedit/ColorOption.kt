/*
 * A colour filter option holding a matrix; it is compared, hashed and printed by array content, so
 * two options with equal values are equal.
 */
package app.imageedit

class ColorOption(val matrix: FloatArray) : Option {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ColorOption
        if (!matrix.contentEquals(other.matrix)) return false
        return true
    }

    override fun hashCode(): Int {
        return matrix.contentHashCode()
    }

    override fun toString(): String {
        return "ColorOption(matrix=" + matrix.contentToString() + ")"
    }

    companion object {
        /**
         * Twenty values, four rows of five, with 1 on the diagonal and 0 elsewhere, which in the
         * 4×5 colour matrix layout leaves every channel unchanged.
         */
        val IDENTITY = ColorOption(
            floatArrayOf(
                1f, 0f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f, 0f,
                0f, 0f, 1f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
            )
        )
    }
}
