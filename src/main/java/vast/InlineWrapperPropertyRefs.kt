/*
 * Holds reflection references for two delegated local values, inLine at index 0 and wrapper at
 * index 1 of properties, matching their JVM names <v#0> and <v#1>.
 */
package vast

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty
import parser.VastElementParser

class InlineWrapperPropertyRefs : VastElementParser {
    companion object Companion {
        /** 로컬 위임 프로퍼티 레퍼런스: inLine, wrapper */
        @JvmField
        val properties = arrayOf<KProperty<*>>(
            Reflection.property0(PropertyReference0Impl(InlineWrapperPropertyRefs::class, "inLine", "<v#0>")),
            Reflection.property0(PropertyReference0Impl(InlineWrapperPropertyRefs::class, "wrapper", "<v#1>")),
        )
    }
}
