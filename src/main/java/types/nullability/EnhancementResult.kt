/*
 * Pairs a possibly null result value with a possibly null annotation sequence, with equality and
 * copy by value.
 */
package types.nullability

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations as ItemSequence

data class EnhancementResult<out T>(
    val result: T?,
    val enhancementAnnotations: ItemSequence?
)
