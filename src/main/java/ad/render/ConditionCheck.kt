/*
 * A no-argument Boolean check on an integer. Test types 0, 1, 3 and 4 need a positive value; any
 * other test type also accepts -1.
 */
package ad.render

import kotlin.jvm.internal.Lambda

internal class ConditionCheck(private val value: Int, testType: Int) :
    Lambda<Boolean>(0), () -> Boolean {
    private val testType = testType

    override fun invoke(): Boolean =
        when (testType) {
            0, 1, 3, 4 -> value > 0
            else -> value == -1 || value > 0
        }
}
