// Stand-in (Flutter engine, not served): the text input plugin's min/max finder over a transform,
// under the app build's short name. [d] widens [minMax] ([minX, maxX, minY, maxY]) by the image of
// (x, y) under the 4x4 column-major [matrix] (divided by w unless the matrix is affine).
package J3

class p_2(val kind: Int, val matrix: DoubleArray, val minMax: DoubleArray, val isAffine: Boolean) {
    fun d(x: Double, y: Double) {
        val w = if (isAffine) 1.0 else 1.0 / (matrix[3] * x + matrix[7] * y + matrix[15])
        val tx = (matrix[0] * x + matrix[4] * y + matrix[12]) * w
        val ty = (matrix[1] * x + matrix[5] * y + matrix[13]) * w
        if (tx < minMax[0]) minMax[0] = tx else if (tx > minMax[1]) minMax[1] = tx
        if (ty < minMax[2]) minMax[2] = ty else if (ty > minMax[3]) minMax[3] = ty
    }
}
