package app.replay

import functions.OneArgFunction
import model.ClassRef

/**
 * Turns each ClassRef into its argument count. loadTypeArguments uses it to build its list of
 * counts.
 */
object ResultExtractor : OneArgFunction<ClassRef, Any?> {
    override fun invoke(ref: ClassRef): Any? {
        return ref.argumentCount()
    }
}
