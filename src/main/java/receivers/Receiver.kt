package receivers

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** A receiver value and its type. */
interface Receiver {
    fun getType(): KotlinType
}
