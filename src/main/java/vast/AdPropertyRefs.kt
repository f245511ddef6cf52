/*
 * Holds reflection references for four delegated local values, duration, mediaFiles, adParameters
 * and videoClicks. They sit at indexes 0 to 3 of properties in that order, matching their JVM
 * names <v#0> to <v#3>.
 */
package vast

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty
import parser.VastElementParser

class AdPropertyRefs : VastElementParser {
    companion object Companion {
        /** 로컬 위임 프로퍼티 레퍼런스: duration, mediaFiles, adParameters, videoClicks */
        @JvmField
        val properties = arrayOf<KProperty<*>>(
            Reflection.property0(PropertyReference0Impl(AdPropertyRefs::class, "duration", "<v#0>")),
            Reflection.property0(PropertyReference0Impl(AdPropertyRefs::class, "mediaFiles", "<v#1>")),
            Reflection.property0(PropertyReference0Impl(AdPropertyRefs::class, "adParameters", "<v#2>")),
            Reflection.property0(PropertyReference0Impl(AdPropertyRefs::class, "videoClicks", "<v#3>")),
        )
    }
}
