/*
 * Returns a type reference's argumentCount, acting as the transformer applied to each element in
 * loadTypeArguments.
 */
package app.replay

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type as ClassRef
import kotlin.jvm.functions.Function1 as OneArgFunction

object ResultExtractor : OneArgFunction<ClassRef, Any?> {
    override fun invoke(ref: ClassRef): Any? {
        return ref.argumentCount
    }
}
