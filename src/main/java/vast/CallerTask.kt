/*
 * Adapts the converter as a Callable that calls execute with a Unit-returning block, whichever
 * type is given.
 */
package vast

import task.Converter
import java.util.concurrent.Callable

internal class CallerTask(val caller: Converter<Unit>, val type: Int) : Callable<Any?> {
    override fun call(): Any? {
        return when (type) {
            0 -> caller.execute { Unit }
            else -> caller.execute { Unit }
        }
    }

}
